/*
 * A single-method interface for job completion handlers, usable as a lambda.
 */
package coroutines;

/** Runs when a job completes; cause is null for a normal completion. */
public interface CompletionCallback {

    void invoke(Throwable cause);
}
