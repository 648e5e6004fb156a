/*
 * update and restore form a pair around running a coroutine: update installs each Element's state
 * and returns the states it replaced, and restore must receive exactly that return value to put
 * them back.
 */
package dispatch;

import java.util.ArrayList;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Resumable;

/** Installs and restores the thread state that a context's elements ask for while a coroutine runs. */
public final class ThreadContexts {

    /** What update returns when the context has no Element, so restore has nothing to undo. */
    public static final Object NO_ELEMENTS = new Object();

    /** A context element that sets some state of the thread the coroutine runs on. */
    public interface Element {

        /** Sets the state and returns the previous one. */
        Object updateThreadContext(CoroutineContext context);

        void restoreThreadContext(CoroutineContext context, Object oldState);
    }

    private ThreadContexts() {
    }

    /** Resumes the continuation; these coroutines are never cancelled, so nothing is checked first. */
    public static void resumeCancellable(Resumable continuation, Object result) {
        continuation.resumeWith(result);
    }

    /**
     * Installs each Element of context and returns their previous states for restore. A count of 0
     * skips the search; null counts anew.
     */
    public static Object update(CoroutineContext context, Object countOrElement) {
        // Any other count, such as 2 from DispatchedResume, is only tested here; the fold below
        // still runs in full.
        if (Integer.valueOf(0).equals(countOrElement)) {
            return NO_ELEMENTS;
        }
        final ArrayList<Object[]> saved = new ArrayList<>();
        context.fold(saved, (list, element) -> {
            if (element instanceof Element) {
                // Each entry pairs the element with the state it replaced, in fold order.
                saved.add(new Object[]{element, ((Element) element).updateThreadContext(context)});
            }
            return list;
        });
        // An empty list also becomes NO_ELEMENTS, so restore never receives an empty list.
        return saved.isEmpty() ? NO_ELEMENTS : saved;
    }

    /** Puts back the states update returned, in reverse order. */
    @SuppressWarnings("unchecked")
    public static void restore(CoroutineContext context, Object oldState) {
        if (oldState == NO_ELEMENTS) {
            return;
        }
        final ArrayList<Object[]> saved = (ArrayList<Object[]>) oldState;
        // Walks backwards, so the last state installed is the first one restored, as when
        // unwinding nested scopes.
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((Element) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
