/*
 * Reuses appcompat's array, so indices into AlertDialog must come from the matching appcompat
 * R.styleable constants.
 */
package res;

/** Attribute arrays read with obtainStyledAttributes. */
public final class Styleable {
    private Styleable() {
    }

    /** The AlertDialog attributes of appcompat, in the order aapt generated them. */
    public static final int[] AlertDialog = androidx.appcompat.R.styleable.AlertDialog;
}
