/*
 * Click listener built around one Snackbar: a click on whatever view it is set on dismisses that
 * snackbar.
 */
package widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.alert.ActionClickListener;

/** The action of a snackbar that owner showed: dismisses the snackbar. */
public class SnackbarActionListener implements View.OnClickListener {
    /**
     * All three fields are set once in the constructor and are public, so callers can read which
     * owner and kind a listener was made with.
     */
    public final ActionClickListener owner;
    public final int kind;
    public final Snackbar snackbar;

    public SnackbarActionListener(ActionClickListener owner, int kind, Snackbar snackbar) {
        this.owner = owner;
        this.kind = kind;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
