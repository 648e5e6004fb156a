/*
 * Keeps its completion state and handler list under the handlers lock: invokeOnCompletion adds to
 * the list while the job is open, and complete drains it exactly once. Handlers run outside the
 * lock and get the cause given to complete, null on success.
 */
package coroutines;

import java.util.ArrayList;

import coroutinecontext.CoroutineContext;

/**
 * A job that completes once: handlers registered before that run when it completes. It is also
 * the job element of its coroutine's context.
 */
public class JobBase extends CoroutineContext implements CoroutineJob {

    private final ArrayList<CompletionCallback> handlers = new ArrayList<>();
    /** False once completed; a lazily started job is not active before it starts. */
    private boolean active;
    private boolean completed;
    private Throwable cause;

    protected JobBase(boolean active) {
        super(CoroutineJob.class);
        this.active = active;
    }

    /**
     * These jobs are never cancelled, so onCancelling handlers run on completion like the others.
     * On a completed job the handler runs at once when invokeImmediately is set, otherwise never.
     */
    public Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
        // Checking completed and adding under one lock means a handler either lands in the list
        // before complete copies it or sees completed and takes the late path; none falls between.
        synchronized (handlers) {
            if (!completed) {
                handlers.add(handler);
                return () -> {
                    synchronized (handlers) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        // Reached only after completion, so cause already holds its final value.
        if (invokeImmediately) {
            handler.invoke(cause);
        }
        return () -> { };
    }

    /** Completes the job and runs its handlers; a second completion does nothing. */
    protected final void complete(Throwable cause) {
        final ArrayList<CompletionCallback> toRun;
        synchronized (handlers) {
            if (completed) {
                return;
            }
            completed = true;
            active = false;
            this.cause = cause;
            // Copying and clearing lets handlers run after the lock is released, so a handler may
            // call invokeOnCompletion or dispose without changing the list being iterated.
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CompletionCallback handler : toRun) {
            handler.invoke(cause);
        }
    }
}
