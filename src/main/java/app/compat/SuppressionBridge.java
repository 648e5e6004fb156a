/*
 * Forwards suppressed-exception attachment through a Method held in SuppressionMethods, doing
 * nothing when that Method is null. newFactory hands out a new DefaultSuppressionFactory on each
 * call.
 */
package app.compat;

import java.lang.reflect.Method;

import app.factory.SuppressionFactory;
import app.factory.DefaultSuppressionFactory;

public class SuppressionBridge {

    public SuppressionFactory newFactory() {
        return new DefaultSuppressionFactory();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        Method m = SuppressionMethods.addSuppressedMethod;
        if (m != null) {
            try {
                m.invoke(cause, exception);
            } catch (Throwable throwable) {
                // Any failure from invoke, including an InvocationTargetException wrapping the
                // target's own exception, is rethrown unchanged.
                throw rethrow(throwable);
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
