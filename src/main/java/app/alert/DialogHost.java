/*
 * An AppCompatDialog with only the context constructor; DialogHandler holds one weakly to pass to
 * button listeners.
 */
package app.alert;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The dialog an AlertDialogController fills: an AppCompat dialog. */
public class DialogHost extends AppCompatDialog {
    public DialogHost(Context context) {
        super(context);
    }
}
