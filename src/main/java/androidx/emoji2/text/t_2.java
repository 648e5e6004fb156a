/*
 * Abstract base with one hook, b(), for subclasses; it holds no state.
 */
package androidx.emoji2.text;

/** An emoji font loader; b() loads the font again after the font provider's data changed. */
public abstract class t_2 {
    public abstract void b();
}
