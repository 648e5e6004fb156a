/*
 * Stateless static helpers over SharedPreferences, Intent and resource entry names. Some of them
 * write and apply at once (putInt, putFont, saveBackgroundShape). Others return the editor, so
 * that several puts can go out together in one apply by the caller. The intent helpers change the
 * intent passed in rather than returning a new one.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;

/** The preference and widget-target helpers that the widgets and the settings sheets share. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /** Opens the named preferences file; the class token only names the caller's component. */
    public static SharedPreferences getPrefs(Context context, Class<?> owner, String name, int mode) {
        // mode is passed to Context.getSharedPreferences as is, and the same name always opens the
        // same preferences file.
        return context.getSharedPreferences(name, mode);
    }

    /** Sets the data uri on the intent and returns the class name stored under key, or the default. */
    public static String resolveClassName(String uri, Intent intent, SharedPreferences prefs, String key, String defaultValue) {
        // The data uri is set on the caller's intent before the lookup, as a side effect.
        intent.setData(Uri.parse(uri));
        return prefs.getString(key, defaultValue);
    }

    /** A view intent with the given flags. */
    public static Intent createIntent(int flags) {
        // An ACTION_VIEW intent with no data or target yet; setDataAndClassName can fill both in
        // afterwards.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // addFlags ORs into the existing flags, so passing 0 adds nothing.
        intent.addFlags(flags);
        return intent;
    }

    /** Sets the data uri and the target component on the intent. */
    public static void setDataAndClassName(String uri, Intent intent, String packageName, String className) {
        intent.setData(Uri.parse(uri));
        // Naming both the package and the class makes this an explicit intent to that one
        // component.
        intent.setClassName(packageName, className);
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        // apply writes to disk in the background, while readers of the same SharedPreferences see
        // the new value at once.
        prefs.edit().putInt(key, value).apply();
    }

    /** Stores a font's display name under nameKey and its file under fileKey. */
    public static void putFont(SharedPreferences prefs, String nameKey, String name, String fileKey, String file) {
        // One editor and one apply, so the name and the file change together.
        prefs.edit().putString(nameKey, name).putString(fileKey, file).apply();
    }

    /** Puts the entry name of the resource (a layout or drawable) under key. */
    public static SharedPreferences.Editor putLayoutPreference(Fragment sheet, int resId, SharedPreferences.Editor editor, String key, SharedPreferences prefs) {
        // getResourceEntryName gives the bare name without package or type; for example, a
        // drawable named bg_round yields "bg_round". The fragment must be attached for
        // getResources, and an unknown id throws NotFoundException.
        return editor.putString(key, sheet.getResources().getResourceEntryName(resId));
    }

    public static SharedPreferences.Editor putPreference(SharedPreferences.Editor editor, String key, float value, SharedPreferences prefs) {
        return editor.putFloat(key, value);
    }

    public static SharedPreferences.Editor putStringPreference(SharedPreferences.Editor editor, String key, String value, SharedPreferences prefs) {
        return editor.putString(key, value);
    }

    /** Copies the string stored under srcKey (or the default) to dstKey. */
    public static SharedPreferences.Editor copyString(SharedPreferences source, String srcKey, String defaultValue, SharedPreferences.Editor editor, String dstKey) {
        // If srcKey is missing, defaultValue is copied instead; a null default puts null, which
        // removes dstKey when the editor is applied.
        return editor.putString(dstKey, source.getString(srcKey, defaultValue));
    }

    /** Checks or unchecks the button and puts the boolean; the caller applies the returned editor. */
    public static SharedPreferences.Editor setCheckedAndPutBoolean(Checkable button, boolean checked, SharedPreferences prefs, String key, boolean value) {
        // The UI changes at once, but the boolean reaches storage only when the caller applies the
        // editor; checked and value are set independently.
        button.setChecked(checked);
        return prefs.edit().putBoolean(key, value);
    }

    /** Stores the entry name of the shape drawable under key. */
    public static void saveBackgroundShape(Fragment sheet, int drawableId, SharedPreferences.Editor editor, String key) {
        // Unlike putLayoutPreference, this applies the editor itself, together with anything the
        // caller already put into it.
        editor.putString(key, sheet.getResources().getResourceEntryName(drawableId)).apply();
    }

    public static String typeName(int type) {
        // Example: typeName(3) gives "TYPE_3", and a negative keeps its sign, as in "TYPE_-1".
        return "TYPE_" + type;
    }
}
