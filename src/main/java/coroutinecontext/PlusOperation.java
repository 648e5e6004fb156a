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
        final AnalogConfigFragment added = (AnalogConfigFragment) element;
        final LinkedHashMap<Object, AnalogConfigFragment> merged =
                new LinkedHashMap<>(((AnalogConfigFragment) accumulated).elements);
        merged.remove(added.key);
        merged.put(added.key, added);
        return merged.size() == 1 ? added : new AnalogConfigFragment(merged);
    }
}
