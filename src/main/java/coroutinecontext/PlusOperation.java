/*
 * A stateless fold step shared through INSTANCE.
 */
package coroutinecontext;

import java.util.LinkedHashMap;

import functions.BinaryFunction;

/** The fold step of plus: adds one element to the accumulated context, replacing any under its key. */
public final class PlusOperation implements BinaryFunction {

    public static final PlusOperation INSTANCE = new PlusOperation();

    private PlusOperation() {
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        final CoroutineContext added = (CoroutineContext) element;
        final LinkedHashMap<Object, CoroutineContext> merged =
                new LinkedHashMap<>(((CoroutineContext) accumulated).elements);
        // Removing before putting moves the key to the end of the insertion order; a plain put
        // would keep the old position.
        merged.remove(added.key);
        merged.put(added.key, added);
        // A single remaining entry is returned as the element itself, so one element is never
        // wrapped in a combined context.
        return merged.size() == 1 ? added : new CoroutineContext(merged);
    }
}
