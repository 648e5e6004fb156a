/*
 * Serves both as the Resumable a coroutine body finishes into and as the job element of its own
 * context; resumeWith turns the outcome into complete, with success passing null.
 */
package coroutines;

import app.weather2.WeatherProvider;
import coroutinecontext.CoroutineContext;
import coroutinecontext.Resumable;
import runtime.Support;

/**
 * A coroutine started without a result for its caller: its body's completion completes the job,
 * and a failure goes to the context's exception handler.
 */
public class LaunchedCoroutine extends JobBase implements Resumable {

    /** The parent context with this job added. */
    public final CoroutineContext jobContext;

    public LaunchedCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        // Adding this job to the parent context makes getContext expose the coroutine itself as
        // its job element.
        jobContext = parentContext.plus(this);
    }

    @Override
    public CoroutineContext getContext() {
        return jobContext;
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof Support.Failure) {
            final Throwable exception = ((Support.Failure) result).exception;
            // Completes first, so completion handlers see the cause before
            // WeatherProvider.handleCoroutineException gets it.
            complete(exception);
            WeatherProvider.handleCoroutineException(jobContext, exception);
        } else {
            complete(null);
        }
    }
}
