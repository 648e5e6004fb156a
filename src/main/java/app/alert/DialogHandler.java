/*
 * Handler that dispatches dialog messages by their what code on its own thread. dialogRef must be
 * set before a button message arrives, because the button branch reads it.
 */
package app.alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers an alert dialog's button messages on the thread that created it: a button message
 * (what = BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, obj = its listener) calls the
 * listener with the dialog, and message 1 (obj = the dialog) dismisses the dialog.
 */
public class DialogHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the dialog alive; once the dialog is collected,
     * get() returns null and the listener receives null.
     */
    public WeakReference<DialogHost> dialogRef;

    @Override
    public void handleMessage(Message msg) {
        // Any what value other than the three button codes and 1 is ignored.
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                break;
            // 1 cannot collide with the button codes, which the platform defines as negative (-1,
            // -2, -3).
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
