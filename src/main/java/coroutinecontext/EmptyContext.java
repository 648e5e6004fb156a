/*
 * The shared empty context: its map is empty, so get returns null and fold returns the initial
 * value untouched.
 */
package coroutinecontext;

import java.util.Collections;

/** The context without elements. */
public final class EmptyContext extends CoroutineContext {

    public static final CoroutineContext INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(Collections.emptyMap());
    }
}
