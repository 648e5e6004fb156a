package coroutines;

/** A coroutine's job, the context element under the key CoroutineJob.class (see JobBase). */
public interface CoroutineJob {
}
