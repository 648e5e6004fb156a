/*
 * The private constructor leaves KEY as the only instance, so it can be compared by identity.
 */
package coroutines;

/** The key of a context's ExceptionHandler. */
public final class ExceptionHandlerKey {

    public static final ExceptionHandlerKey KEY = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
