/*
 * Looks up Throwable.addSuppressed reflectively once, when the class loads, and caches it in a
 * static field.
 */
package app.compat;

import java.lang.reflect.Method;

/** Throwable.addSuppressed looked up once; null where the runtime lacks it. */
public class SuppressionMethods {
    public static final Method addSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
