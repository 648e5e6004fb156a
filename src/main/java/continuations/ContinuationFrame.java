/*
 * Base of the frames that run a suspending body: each subclass's invokeSuspend runs the body until
 * it suspends or ends. resumeWith returns quietly on suspension and turns any thrown Throwable
 * into a failure value. Otherwise it passes the outcome to the completion, so each result moves up
 * from a frame to its parent.
 */
package continuations;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Resumable;
import intrinsics.SuspendState;
import runtime.Support;

/** One frame of a suspending body: each resumption runs the body on and hands its outcome to the completion. */
public abstract class ContinuationFrame implements Resumable {

    protected final Resumable completion;
    /** The completion's context. */
    public CoroutineContext frameContext;
    /** This frame wrapped by its context's dispatcher, made on first need (WeatherProvider.interceptContinuation). */
    public Resumable interceptedCache;

    protected ContinuationFrame(Resumable completion) {
        this.completion = completion;
        // The context is read once at construction, so a frame always reports its completion's
        // context.
        this.frameContext = completion.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return frameContext;
    }

    /** Runs the body on from where it stopped; returns its result or SuspendState.COROUTINE_SUSPENDED. */
    protected abstract Object invokeSuspend(Object result) throws Throwable;

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // On suspension the completion is left alone; whoever resumes this frame later calls
            // resumeWith again.
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            // A thrown exception becomes a failure value rather than propagating, so the
            // completion receives it through resumeWith.
            outcome = Support.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
