/*
 * Carries one resumption outcome from DispatchedResume to the dispatched block; takeState hands it
 * out once, and exceptionOf and resultOf read any outcome passed to them.
 */
package coroutines;

import runtime.Support;

/** A resumption waiting to run: holds the outcome it resumes with until it is taken. */
public class DispatchTask {

    private Object state;

    public DispatchTask(Object state) {
        this.state = state;
    }

    /** Returns the outcome and clears it, so it is taken once. */
    public Object takeState() {
        final Object taken = state;
        // Dropping the reference means a second take returns null.
        state = null;
        return taken;
    }

    /** The exception of a failed outcome, null otherwise. */
    public Throwable exceptionOf(Object state) {
        return state instanceof Support.Failure ? ((Support.Failure) state).exception : null;
    }

    public Object resultOf(Object state) {
        return state;
    }
}
