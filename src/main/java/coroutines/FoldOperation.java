/*
 * One BinaryFunction class serves all three folds; kind is fixed at construction and checked on
 * every step.
 */
package coroutines;

import coroutinecontext.CoroutineContext;
import functions.BinaryFunction;

/**
 * The fold steps of ContextFolds, chosen by kind: 0 tells whether any element is Copyable; 1 and
 * 2 add each element to the accumulated context, a Copyable one as its copy for the new
 * coroutine (1 folds the added context, 2 the scope's).
 */
public final class FoldOperation implements BinaryFunction {

    private final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (kind == 0) {
            // Kind 0 needs a Boolean accumulator; once it is true it stays true, so the fold ends
            // true if any element was Copyable.
            return (Boolean) accumulated || element instanceof ContextFolds.Copyable;
        }
        // Every kind other than 0 takes this path and needs a CoroutineContext accumulator; an
        // element that is not a context fails the cast.
        final CoroutineContext added = element instanceof ContextFolds.Copyable
                ? ((ContextFolds.Copyable) element).copyForChild() : (CoroutineContext) element;
        return ((CoroutineContext) accumulated).plus(added);
    }
}
