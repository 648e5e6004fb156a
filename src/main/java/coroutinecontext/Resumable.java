/*
 * getContext gives the context it runs in, and resumeWith carries either a value or a failure in
 * one Object.
 */
package coroutinecontext;

/** A continuation: what runs next when a coroutine resumes, in its context. */
public interface Resumable {

    CoroutineContext getContext();

    /** result is the value, or runtime.Support.createFailure(exception) for a failure. */
    void resumeWith(Object result);
}
