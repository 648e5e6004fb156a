package coroutinecontext;

import java.util.Collections;

/** The context without elements. */
public final class EmptyContext extends AnalogConfigFragment {

    public static final AnalogConfigFragment INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(Collections.emptyMap());
    }
}
