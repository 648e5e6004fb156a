/*
 * Static wrappers around platform APIs: building intents and bundles, writing one preference
 * value, and saving a sheet's state to hand to an activity it starts. Preference writes use apply,
 * so they are asynchronous and report no failure.
 */
package intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Intent, bundle and preference helpers shared by the widgets, the sheets and the weather rules. */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent create(String action, int flags) {
        Intent intent = new Intent(action);
        // addFlags ORs into any flags already set, so 0 adds none.
        intent.addFlags(flags);
        return intent;
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Stores the entry name of the resource under key. */
    public static void putResourceName(Context context, int resId, SharedPreferences.Editor editor, String key) {
        // An unknown resId throws Resources.NotFoundException before anything is written; apply
        // commits every pending change on this editor, not just this key.
        editor.putString(key, context.getResources().getResourceEntryName(resId)).apply();
    }

    /** The sheet's saved state, handed to the configure screen that it restarts. */
    public static Bundle buildSavedState(Fragment sheet) {
        Bundle state = new Bundle();
        // Calls the fragment's own onSaveInstanceState into a new bundle, outside the usual
        // lifecycle save.
        sheet.onSaveInstanceState(state);
        return state;
    }

    /** Puts the extra, adds the flags, starts the intent from the sheet and returns its activity. */
    public static Activity launchActivity(Intent intent, String extraKey, Bundle extra, int flags, Fragment sheet) {
        intent.putExtra(extraKey, extra);
        intent.addFlags(flags);
        sheet.startActivity(intent);
        // Both startActivity and requireActivity throw IllegalStateException for a sheet that is
        // not attached to an activity.
        return sheet.requireActivity();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
