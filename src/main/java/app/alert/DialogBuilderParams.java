/*
 * Plain holder; until set, the listener is null and dismissAfterClick is false.
 */
package app.alert;

import android.content.DialogInterface;

/** What a dialog's item list was built with: the item listener and whether a click closes it. */
public class DialogBuilderParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean dismissAfterClick;
}
