/*
 * Never resumes the continuation directly: resumeWith stores the outcome in a DispatchTask and
 * hands the dispatcher a block that passes it to WeatherProvider.dispatchResume.
 */
package dispatch;

import app.weather2.WeatherProvider;
import coroutinecontext.Resumable;
import coroutinecontext.CoroutineContext;
import coroutines.DispatchTask;
import coroutines.Dispatcher;

/** A continuation whose every resumption the dispatcher runs, with the context's thread state in place. */
public final class DispatchedResume implements Resumable {

    private final Dispatcher dispatcher;
    public final Resumable continuation;
    /** How many ThreadContexts.Element the context holds, as ThreadContexts.update takes it. */
    public final Object countOrElement;

    public DispatchedResume(Dispatcher dispatcher, Resumable continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        // Counted once at construction, so a count of 0 lets ThreadContexts.update skip its fold
        // on every resumption; a context holding two Element entries stores 2.
        this.countOrElement = continuation.getContext().fold(0,
                (count, element) -> element instanceof ThreadContexts.Element ? (Integer) count + 1 : count);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Each resumption gets a new task, so every dispatched block takes its own outcome.
        final DispatchTask task = new DispatchTask(result);
        dispatcher.dispatch(getContext(), () -> WeatherProvider.dispatchResume(task, this, true));
    }
}
