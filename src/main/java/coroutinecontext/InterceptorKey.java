/*
 * A single key instance compared by identity; the private constructor keeps KEY the only one.
 */
package coroutinecontext;

/** The key of a context's Interceptor. */
public final class InterceptorKey {

    public static final InterceptorKey KEY = new InterceptorKey();

    private InterceptorKey() {
    }
}
