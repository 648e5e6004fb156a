/*
 * Abstract AlertDialog base supplying a zero-valued UNSET constant to subclasses.
 */
package app.settings;

import android.app.AlertDialog;

public abstract class BaseSettingsDialog extends AlertDialog {

    public static final int UNSET = 0;

    protected BaseSettingsDialog() {
        super(null);
    }
}
