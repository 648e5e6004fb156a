/*
 * AlertDialog builder whose show() displays the dialog at most once per preference key, and
 * records in the default shared preferences that it has been shown.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class OneTimeDialogBuilder extends AlertDialog.Builder {
    /**
     * Must be set before show(), because it names the boolean flag that records whether the dialog
     * was already shown.
     */
    public String prefKey;

    public OneTimeDialogBuilder(Context context) {
        super(context);
    }

    // Shows the dialog only the first time for prefKey; always returns null.
    @Override
    public AlertDialog show() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (!defaultSharedPreferences.getBoolean(prefKey, false)) {
            super.show();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(prefKey, true).apply();
        }
        return null;
    }
}
