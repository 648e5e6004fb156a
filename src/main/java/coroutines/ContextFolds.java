/*
 * Holds two shared FoldOperation instances, built with 0 and 1, to pass to CoroutineContext.fold;
 * Copyable marks elements that need their own copy for each child.
 */
package coroutines;

import coroutinecontext.CoroutineContext;
import functions.BinaryFunction;

/** Fold steps over a context's elements for starting a new coroutine. */
public final class ContextFolds {

    /** A context element that gives each new coroutine its own copy. */
    public interface Copyable {

        CoroutineContext copyForChild();
    }

    /** Folds to true when some element is Copyable. */
    public static final BinaryFunction HAS_COPYABLE = new FoldOperation(0);
    /** Adds each element to the accumulated context, a Copyable one as its copy. */
    public static final BinaryFunction FOLD_COPIES = new FoldOperation(1);

    private ContextFolds() {
    }
}
