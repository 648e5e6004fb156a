/*
 * Wraps failures as Failure objects, which resumeWith tells apart from plain results by type, and
 * supplies exception helpers for failing coroutines. Failure's constructor is package-private, so
 * code outside runtime builds one through createFailure.
 */
package runtime;

import java.util.Arrays;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Resumable;

/** Runtime helpers for coroutine outcomes and failures; the providers build on it. */
public class Support {

    /** A failed outcome, as resumeWith takes it. */
    public static final class Failure {

        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /** Attaches suppressed to target unless they are the same throwable. */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, which this
        // check prevents; a null suppressed still throws NullPointerException.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** A failure no handler took goes to the current thread's uncaught-exception handler. */
    public static void handleUncaughtException(CoroutineContext context, Throwable exception) {
        final Thread thread = Thread.currentThread();
        // With no handler set on the thread, getUncaughtExceptionHandler returns its thread group,
        // so the default handling applies.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Drops the stack frames up to and including the last one of className. */
    public static void sanitizeStackTrace(String className, Throwable error) {
        final StackTraceElement[] stackTrace = error.getStackTrace();
        // Starting at -1 means that with no matching frame, last + 1 is 0 and the whole trace is
        // kept.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        // For frames [A, X, B, X, C] with className X only [C] remains; if X is the last frame,
        // the trace becomes empty.
        error.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
    }

    /**
     * Marks continuation as resumed in context without a dispatch. No coroutine here runs
     * undispatched, so there is nothing to mark; ThreadContexts.restore undoes the thread state.
     */
    public static void updateUndispatched(Resumable continuation, CoroutineContext context) {
    }
}
