/*
 * Updates the analog widget's colour settings in SharedPreferences when a control on a
 * ThemePickerSheet is clicked, choosing what to do from an action code fixed when the listener is
 * built. Codes 0–5 copy one of six wallpaper swatch strings into the background key, codes 7–12
 * into digit1color_analog, and codes 13–18 into digit2color_analog and weekcolor_analog; each also
 * stores a chosen-colour int and passes that group's auto switch with false. Code 6 applies the
 * whole sheet: it reads which buttons and switches are checked, writes swatch or HSV-derived
 * colours and the design and theme choices, tints the preview views, dismisses the sheet and
 * restarts StockAnalogConfigureActivity. Any other code clears the design choice. The
 * "wallpaper_*" swatch keys are only read here, so the values they hold must already be in the
 * same preferences before any click.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.prefs.PrefsHelper;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;
import twelve.weather.mibrahim.R;

/**
 * Each instance carries one action code and nothing else of its own. State between clicks lives
 * only in the preferences, so two listeners on the same SharedPreferences see each other's writes.
 */
public final class AnalogPresetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 18 each have their own branch, and every other
     * value, including negatives, goes to default. The field is final, so a listener never changes
     * role after it is built.
     */
    public final int action;
    /**
     * Supplies every checked state and switch that code 6 reads, and the preview views it tints.
     * Every branch except default passes one of this sheet's auto switches with false.
     */
    public final ThemePickerSheet sheet;
    /**
     * Every branch reads and writes this one store. Each edit() call here opens a fresh editor,
     * and apply() updates the in-memory values at once, so a later getString in the same click
     * already sees earlier writes.
     */
    public final SharedPreferences prefs;

    /**
     * The argument order is sheet, prefs, then the code, which differs from the field order.
     * Nothing is checked: a null sheet or prefs fails only when onClick dereferences it.
     */
    public AnalogPresetClickListener(ThemePickerSheet themePickerSheet, SharedPreferences sharedPreferences, int i) {
        this.action = i;
        this.sheet = themePickerSheet;
        this.prefs = sharedPreferences;
    }

    /**
     * Every case ends in return, so exactly one branch runs per click. The clicked view is never
     * read, so behaviour depends only on the action code and the current sheet and preference
     * state.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 to 5 form the background group. Each passes one swatch key to
            // PrefsHelper.copyString with the target widgetBackground_analog, then stores an int
            // under wallpaper_chosen_color_analog. Only the swatch key and that int differ between
            // them.
            case 0:
                ThemePickerSheet themePickerSheet = this.sheet;
                SharedPreferences sharedPreferences = this.prefs;
                // PrefsHelper.copyString receives the prefs, the source swatch key, the fallback
                // "#ffffff" for an unset swatch, a new editor and the target key. The editor it
                // returns takes the putInt, and apply() stores both together.
                PrefsHelper.copyString(sharedPreferences, "wallpaper_vibrant", "#ffffff", sharedPreferences.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362776).apply();
                // A second editor is opened and applied separately. All six background codes store
                // the same auto-state int, while case 6's manual path stores a different one, so
                // the two paths leave different values under this key.
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet.autoWallpaperSwitch, false, sharedPreferences, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            // Code 1 repeats code 0 with the vibrant light swatch. Each int stored here equals the
            // one case 6 writes when the matching first-row button is checked, so keep the two in
            // step when changing either.
            case 1:
                ThemePickerSheet themePickerSheet2 = this.sheet;
                SharedPreferences sharedPreferences2 = this.prefs;
                PrefsHelper.copyString(sharedPreferences2, "wallpaper_vibrant_light", "#ffffff", sharedPreferences2.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362782).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet2.autoWallpaperSwitch, false, sharedPreferences2, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            // Code 2 repeats the pattern with the vibrant dark swatch, storing the same int that
            // case 6 uses for vibrantDarkButton1.
            case 2:
                ThemePickerSheet themePickerSheet3 = this.sheet;
                SharedPreferences sharedPreferences3 = this.prefs;
                PrefsHelper.copyString(sharedPreferences3, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences3.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362779).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet3.autoWallpaperSwitch, false, sharedPreferences3, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            // Codes 3 to 5 cover the muted family: plain, light and dark. Each int matches the one
            // case 6 writes for the corresponding mutedButton1, mutedLightButton1 and
            // mutedDarkButton1.
            case 3:
                ThemePickerSheet themePickerSheet4 = this.sheet;
                SharedPreferences sharedPreferences4 = this.prefs;
                PrefsHelper.copyString(sharedPreferences4, "wallpaper_muted", "#ffffff", sharedPreferences4.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362420).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet4.autoWallpaperSwitch, false, sharedPreferences4, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            case 4:
                ThemePickerSheet themePickerSheet5 = this.sheet;
                SharedPreferences sharedPreferences5 = this.prefs;
                PrefsHelper.copyString(sharedPreferences5, "wallpaper_muted_light", "#ffffff", sharedPreferences5.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362426).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet5.autoWallpaperSwitch, false, sharedPreferences5, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            case 5:
                ThemePickerSheet themePickerSheet6 = this.sheet;
                SharedPreferences sharedPreferences6 = this.prefs;
                PrefsHelper.copyString(sharedPreferences6, "wallpaper_muted_dark", "#ffffff", sharedPreferences6.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362423).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet6.autoWallpaperSwitch, false, sharedPreferences6, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131361967).apply();
                return;
            // Code 6 runs in a fixed order: background swatches, background auto, first foreground
            // swatches and auto, second foreground swatches and auto, design buttons, background
            // theme, text theme, then preview tint and restart. Every block is gated on
            // analogshape_clickable_state except the design-clear check and the preview and
            // restart steps, which always run.
            case 6:
                ThemePickerSheet themePickerSheet7 = this.sheet;
                SharedPreferences sharedPreferences7 = this.prefs;
                // The non-short-circuit & evaluates both sides, so the preference is read even
                // when the button is unchecked; the outcome is the same as with &&. If several
                // first-row buttons are checked, each block writes in turn and the last in this
                // order wins. The auto block below runs after them either way.
                if (themePickerSheet7.vibrantButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362776).apply();
                    // This manual path stores a different auto-state int from codes 0–5. The
                    // swatch key and the chosen-colour int are the same ones code 0 writes.
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantLightButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362782).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantDarkButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362779).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                if (themePickerSheet7.mutedButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362420).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                if (themePickerSheet7.mutedLightButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362426).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                if (themePickerSheet7.mutedDarkButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", sharedPreferences7.edit(), "widgetBackground_analog").putInt("wallpaper_chosen_color_analog", 2131362423).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                // The switch is read after any checked swatch block above has passed it to
                // PrefsHelper.setCheckedAndPutBoolean with false, so its state here is whatever
                // those calls left.
                if (themePickerSheet7.autoWallpaperSwitch.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    // Fall back through the other swatches while the chosen one is transparent
                    String string20 = sharedPreferences7.getString("wallpaper_vibrant_dark", "#ffffff");
                    // The fallback order is vibrant dark, vibrant, muted dark, muted, vibrant
                    // light, muted light. An opaque vibrant dark skips the whole chain. An unset
                    // key reads as "#ffffff", which is opaque and stops the chain at white. If all
                    // six are "#00000000", the transparent muted light value is what gets
                    // darkened.
                    if (sharedPreferences7.getString("wallpaper_vibrant_dark", "#ffffff").equals("#00000000")) {
                        string20 = sharedPreferences7.getString("wallpaper_vibrant", "#ffffff");
                        if (sharedPreferences7.getString("wallpaper_vibrant", "#ffffff").equals("#00000000")) {
                            string20 = sharedPreferences7.getString("wallpaper_muted_dark", "#ffffff");
                        }
                        // Each check below looks at the pick so far, so the first opaque swatch
                        // is kept.
                        if (string20.equals("#00000000")) {
                            string20 = sharedPreferences7.getString("wallpaper_muted", "#ffffff");
                        }
                        if (string20.equals("#00000000")) {
                            string20 = sharedPreferences7.getString("wallpaper_vibrant_light", "#ffffff");
                        }
                        if (string20.equals("#00000000")) {
                            string20 = sharedPreferences7.getString("wallpaper_muted_light", "#ffffff");
                        }
                    }
                    // The darkening keeps hue and saturation and scales only the HSV value. For
                    // "#FF336699" the value is 153/255 = 0.6, which becomes 0.36, so the brightest
                    // channel drops from 153 to about 92.
                    float[] fArr2 = new float[3];
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. That would end the click here, after the earlier applies have already
                    // taken effect.
                    Color.colorToHSV(Color.parseColor(string20), fArr2);
                    fArr2[2] = fArr2[2] * 0.6f;
                    int iHSVToColor = Color.HSVToColor(fArr2);
                    // "#%08X" prints the ARGB int as eight uppercase hex digits with alpha first.
                    // A negative int such as opaque black, -16777216, prints as FF000000 because
                    // %X shows the unsigned bit pattern, which gives "#FF000000" for parseColor to
                    // read back.
                    sharedPreferences7.edit().putString("widgetBackground_analog", String.format("#%08X", Integer.valueOf(iHSVToColor))).apply();
                    // These three writes each use their own editor. Each reaches memory before the
                    // next statement, so their order does not matter to later reads in this click.
                    sharedPreferences7.edit().putBoolean("auto_wallpaper_analog", true).apply();
                    sharedPreferences7.edit().putInt("auto_wallpaper_chosen_state_analog", 2131361933).apply();
                } else {
                    // This runs when the switch is off or when analogshape_clickable_state is
                    // false. In the second case it still passes the switch with false, even though
                    // none of the gated blocks above ran.
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch, false, sharedPreferences7, "auto_wallpaper_analog", false).putInt("auto_wallpaper_chosen_state_analog", 2131362530).apply();
                }
                // In the second row, one checked swatch goes to three keys through three nested
                // copyString calls, innermost first: digit1color_analog, then weekcolor_analog,
                // then hour_hand_color. The chosen int and auto keys use the analog1 suffix. The
                // same last-checked-wins rule holds.
                if (themePickerSheet7.vibrantButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362777).apply();
                    // Each int in this row equals the one codes 7–12 store for the same swatch;
                    // for example, vibrant here and code 7 both store the same value.
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantLightButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362783).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantDarkButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362780).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                if (themePickerSheet7.mutedButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362421).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                if (themePickerSheet7.mutedLightButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362427).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                if (themePickerSheet7.mutedDarkButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", sharedPreferences7.edit(), "digit1color_analog"), "weekcolor_analog"), "hour_hand_color").putInt("wallpaper_chosen_color_analog1", 2131362424).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                // This is the reset for the first foreground group and runs after its six swatch
                // blocks. The fallback starts from vibrant, then checks muted light, vibrant
                // light, muted dark and muted, ending at vibrant dark. Each check looks at the
                // pick so far, as in the background reset.
                if (themePickerSheet7.autoWallpaperSwitch1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    // string12 starts as the vibrant swatch and is replaced only while the pick so
                    // far is "#00000000". An unset key yields opaque "#ffffff" and ends the
                    // fallback there.
                    String string12 = sharedPreferences7.getString("wallpaper_vibrant", "#ffffff");
                    if (sharedPreferences7.getString("wallpaper_vibrant", "#ffffff").equals("#00000000")) {
                        string12 = sharedPreferences7.getString("wallpaper_muted_light", "#ffffff");
                        if (sharedPreferences7.getString("wallpaper_muted_light", "#ffffff").equals("#00000000")) {
                            string12 = sharedPreferences7.getString("wallpaper_vibrant_light", "#ffffff");
                        }
                        if (string12.equals("#00000000")) {
                            string12 = sharedPreferences7.getString("wallpaper_muted_dark", "#ffffff");
                        }
                        if (string12.equals("#00000000")) {
                            string12 = sharedPreferences7.getString("wallpaper_muted", "#ffffff");
                        }
                        if (string12.equals("#00000000")) {
                            string12 = sharedPreferences7.getString("wallpaper_vibrant_dark", "#ffffff");
                        }
                    }
                    // Each variant starts from a fresh parse of the pick, so one scaling never
                    // feeds into another. Only hue, saturation or value changes in each, and alpha
                    // is taken from the pick.
                    float[] fArr3 = new float[3];
                    Color.colorToHSV(Color.parseColor(string12), fArr3);
                    // For a pick with HSV value 0.5, this variant gets value 0.4 at the same hue
                    // and saturation and is later stored as digit1color_analog.
                    fArr3[2] = fArr3[2] * 0.8f;
                    int iHSVToColor14 = Color.HSVToColor(fArr3);
                    float[] fArr4 = new float[3];
                    Color.colorToHSV(Color.parseColor(string12), fArr4);
                    // Saturation 0.8 becomes 0.48 here, a paler colour at the same hue and
                    // brightness, which is later stored as hour_hand_color.
                    fArr4[1] = fArr4[1] * 0.6f;
                    int iHSVToColor15 = Color.HSVToColor(fArr4);
                    float[] fArr5 = new float[3];
                    Color.colorToHSV(Color.parseColor(string12), fArr5);
                    fArr5[1] = fArr5[1] * (-5.2f);
                    Color.HSVToColor(fArr5);
                    float[] fArr6 = new float[3];
                    Color.colorToHSV(Color.parseColor(string12), fArr6);
                    fArr6[2] = fArr6[2] * 4.8f;
                    int iHSVToColor16 = Color.HSVToColor(fArr6);
                    // Variables and keys do not pair up in order: iHSVToColor14 goes to
                    // digit1color_analog, iHSVToColor16 to weekcolor_analog, and iHSVToColor15 to
                    // hour_hand_color. Check this mapping before reordering the lines.
                    sharedPreferences7.edit().putString("digit1color_analog", String.format("#%08X", Integer.valueOf(iHSVToColor14))).apply();
                    sharedPreferences7.edit().putString("weekcolor_analog", String.format("#%08X", Integer.valueOf(iHSVToColor16))).apply();
                    sharedPreferences7.edit().putString("hour_hand_color", String.format("#%08X", Integer.valueOf(iHSVToColor15))).apply();
                    // The flag is set to true only on this path. The else branch and every swatch
                    // block in this row pass false through PrefsHelper instead.
                    sharedPreferences7.edit().putBoolean("auto_wallpaper_analog1", true).apply();
                    sharedPreferences7.edit().putInt("auto_wallpaper_chosen_state_analog1", 2131361934).apply();
                } else {
                    // As in the background group, this runs whenever the switch is off or the
                    // clickable-state preference is false.
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch1, false, sharedPreferences7, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131362530).apply();
                }
                // The third row copies one checked swatch into digit2color_analog,
                // second_hand_color and middle_clock_color, innermost first, and uses the analog2
                // keys. Each int equals the one codes 13–18 store for the same swatch.
                if (themePickerSheet7.vibrantButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362778).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantLightButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_light", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362784).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                if (themePickerSheet7.vibrantDarkButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362781).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                if (themePickerSheet7.mutedButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362422).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                if (themePickerSheet7.mutedLightButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_light", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362428).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                if (themePickerSheet7.mutedDarkButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences7, "wallpaper_muted_dark", "#ffffff", sharedPreferences7.edit(), "digit2color_analog"), "second_hand_color"), "middle_clock_color").putInt("wallpaper_chosen_color_analog2", 2131362425).apply();
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                // This is the reset for the second foreground group, with the same fallback order
                // as the first. The intermediate pick is kept in string18. It moves into string19
                // only when it is not transparent; otherwise vibrant dark is used.
                if (themePickerSheet7.autoWallpaperSwitch2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    // string19 holds the vibrant pick and is replaced only if vibrant is
                    // "#00000000". If every other swatch is also transparent, the transparent
                    // vibrant dark value ends up as the pick.
                    String string19 = sharedPreferences7.getString("wallpaper_vibrant", "#ffffff");
                    if (sharedPreferences7.getString("wallpaper_vibrant", "#ffffff").equals("#00000000")) {
                        String string18 = sharedPreferences7.getString("wallpaper_muted_light", "#ffffff");
                        if (sharedPreferences7.getString("wallpaper_muted_light", "#ffffff").equals("#00000000")) {
                            string18 = sharedPreferences7.getString("wallpaper_vibrant_light", "#ffffff");
                        }
                        if (string18.equals("#00000000")) {
                            string18 = sharedPreferences7.getString("wallpaper_muted_dark", "#ffffff");
                        }
                        if (string18.equals("#00000000")) {
                            string18 = sharedPreferences7.getString("wallpaper_muted", "#ffffff");
                        }
                        if (string18.equals("#00000000")) {
                            string19 = sharedPreferences7.getString("wallpaper_vibrant_dark", "#ffffff");
                        } else {
                            string19 = string18;
                        }
                    }
                    // Scaling by 1.0 leaves the HSV value as it was, so middle_clock_color
                    // receives the pick re-encoded through HSV. Each variant again starts from a
                    // fresh parse.
                    float[] fArr7 = new float[3];
                    Color.colorToHSV(Color.parseColor(string19), fArr7);
                    fArr7[2] = fArr7[2] * 1.0f;
                    int iHSVToColor17 = Color.HSVToColor(fArr7);
                    float[] fArr8 = new float[3];
                    Color.colorToHSV(Color.parseColor(string19), fArr8);
                    fArr8[1] = fArr8[1] * 0.4f;
                    Color.HSVToColor(fArr8);
                    float[] fArr9 = new float[3];
                    Color.colorToHSV(Color.parseColor(string19), fArr9);
                    // Saturation 0.5 becomes 0.1 here, nearly grey at the same brightness, and is
                    // stored as digit2color_analog. The value times 5.8 variant goes to
                    // second_hand_color.
                    fArr9[1] = fArr9[1] * 0.2f;
                    int iHSVToColor18 = Color.HSVToColor(fArr9);
                    float[] fArr10 = new float[3];
                    Color.colorToHSV(Color.parseColor(string19), fArr10);
                    fArr10[2] = fArr10[2] * 5.8f;
                    int iHSVToColor10 = Color.HSVToColor(fArr10);
                    // The mapping again crosses variable order: iHSVToColor18 goes to
                    // digit2color_analog, iHSVToColor17 to middle_clock_color, and iHSVToColor10
                    // to second_hand_color.
                    sharedPreferences7.edit().putString("digit2color_analog", String.format("#%08X", Integer.valueOf(iHSVToColor18))).apply();
                    sharedPreferences7.edit().putString("middle_clock_color", String.format("#%08X", Integer.valueOf(iHSVToColor17))).apply();
                    sharedPreferences7.edit().putString("second_hand_color", String.format("#%08X", Integer.valueOf(iHSVToColor10))).apply();
                    sharedPreferences7.edit().putBoolean("auto_wallpaper_analog2", true).apply();
                    sharedPreferences7.edit().putInt("auto_wallpaper_chosen_state_analog2", 2131361935).apply();
                } else {
                    PrefsHelper.setCheckedAndPutBoolean(themePickerSheet7.autoWallpaperSwitch2, false, sharedPreferences7, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131362530).apply();
                }
                // Each checked design button writes its own view id to
                // native_coloring_switch_state. If several are checked, the last one here,
                // R.id.surface, wins.
                if (themePickerSheet7.animatedDesignButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "native_coloring_switch_state", R.id.clock);
                }
                if (themePickerSheet7.animatedDesignButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "native_coloring_switch_state", R.id.number);
                }
                if (themePickerSheet7.animatedDesignButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "native_coloring_switch_state", R.id.surface);
                }
                // This check is not gated on analogshape_clickable_state. With no design button
                // checked, the key is reset to 0 even when every gated block was skipped.
                if (!themePickerSheet7.animatedDesignButton1.isChecked() && !themePickerSheet7.animatedDesignButton2.isChecked() && !themePickerSheet7.animatedDesignButton3.isChecked()) {
                    PrefsHelper.putInt(sharedPreferences7, "native_coloring_switch_state", 0);
                }
                // The background theme stores the id of the checked option, and if more than one
                // is checked the last in order wins. Nothing is written when none is checked, so
                // the previous value stays.
                if (themePickerSheet7.backgroundThemeButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "background_theme_chosen_switch", R.id.background_theme_dark_chosen);
                }
                if (themePickerSheet7.backgroundThemeButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "background_theme_chosen_switch", R.id.background_theme_automatic_chosen);
                }
                if (themePickerSheet7.backgroundThemeButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "background_theme_chosen_switch", R.id.background_theme_white_chosen);
                }
                // The same last-wins and keep-if-none rules hold for the text theme. The first and
                // third options store raw ints, while the middle one uses an R.id constant.
                if (themePickerSheet7.textsThemeButton1.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "texts_theme_chosen_switch", 2131362724);
                }
                if (themePickerSheet7.textsThemeButton2.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "texts_theme_chosen_switch", R.id.texts_theme_black_chosen);
                }
                if (themePickerSheet7.textsThemeButton3.isChecked() & sharedPreferences7.getBoolean("analogshape_clickable_state", false)) {
                    PrefsHelper.putInt(sharedPreferences7, "texts_theme_chosen_switch", 2131362725);
                }
                // These values are read back after all the writes above. Defaults apply only to
                // keys never written; the background defaults to "#00000000".
                String digit1Color = sharedPreferences7.getString("digit1color_analog", "#90000000");
                String digit2Color = sharedPreferences7.getString("digit2color_analog", "#10000000");
                String weekColor = sharedPreferences7.getString("weekcolor_analog", "#ffffff");
                String widgetBackground = sharedPreferences7.getString("widgetBackground_analog", "#00000000");
                // The logo, info text, clock view and an activity view found by a numeric id are
                // tinted from the stored strings. The preview shows the new colours before the
                // restart, and each parseColor can throw on a bad string.
                themePickerSheet7.logoImage.setColorFilter(Color.parseColor(digit1Color));
                themePickerSheet7.infoText.setTextColor(Color.parseColor(digit2Color));
                themePickerSheet7.clockView.setTextColor(Color.parseColor(weekColor));
                ((ImageView) themePickerSheet7.requireActivity().findViewById(2131362822)).setColorFilter(Color.parseColor(widgetBackground));
                // After dismiss(), the sheet is still used for onSaveInstanceState,
                // requireActivity and startActivity. requireActivity throws IllegalStateException
                // if the sheet is no longer attached to an activity at that point.
                themePickerSheet7.dismiss();
                // Restart the configure screen so it picks up the new colours
                Bundle bundle = new Bundle();
                // The sheet's instance state is packed into a Bundle and sent under "saved_state",
                // so the new StockAnalogConfigureActivity can read it from its intent extras.
                themePickerSheet7.onSaveInstanceState(bundle);
                Intent intent = new Intent(themePickerSheet7.requireActivity(), StockAnalogConfigureActivity.class);
                intent.putExtra("saved_state", bundle);
                intent.addFlags(67108864);
                themePickerSheet7.startActivity(intent);
                // This is called right after startActivity so that the fade-in and fade-out pair
                // applies to this transition rather than a later one.
                themePickerSheet7.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            // Codes 7 to 12 write only digit1color_analog, unlike case 6's second row, which also
            // writes weekcolor_analog and hour_hand_color. They use the analog1 chosen-colour and
            // auto keys.
            case 7:
                ThemePickerSheet themePickerSheet8 = this.sheet;
                SharedPreferences sharedPreferences8 = this.prefs;
                PrefsHelper.copyString(sharedPreferences8, "wallpaper_vibrant", "#ffffff", sharedPreferences8.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362777).apply();
                // Every code from 7 to 18 stores the same auto-state int that codes 0–5 store,
                // each under its own group's key.
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet8.autoWallpaperSwitch1, false, sharedPreferences8, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            case 8:
                ThemePickerSheet themePickerSheet9 = this.sheet;
                SharedPreferences sharedPreferences9 = this.prefs;
                PrefsHelper.copyString(sharedPreferences9, "wallpaper_vibrant_light", "#ffffff", sharedPreferences9.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362783).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet9.autoWallpaperSwitch1, false, sharedPreferences9, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            case 9:
                ThemePickerSheet themePickerSheet10 = this.sheet;
                SharedPreferences sharedPreferences10 = this.prefs;
                PrefsHelper.copyString(sharedPreferences10, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences10.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362780).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet10.autoWallpaperSwitch1, false, sharedPreferences10, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            case 10:
                ThemePickerSheet themePickerSheet11 = this.sheet;
                SharedPreferences sharedPreferences11 = this.prefs;
                PrefsHelper.copyString(sharedPreferences11, "wallpaper_muted", "#ffffff", sharedPreferences11.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362421).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet11.autoWallpaperSwitch1, false, sharedPreferences11, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            case 11:
                ThemePickerSheet themePickerSheet12 = this.sheet;
                SharedPreferences sharedPreferences12 = this.prefs;
                PrefsHelper.copyString(sharedPreferences12, "wallpaper_muted_light", "#ffffff", sharedPreferences12.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362427).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet12.autoWallpaperSwitch1, false, sharedPreferences12, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            case 12:
                ThemePickerSheet themePickerSheet13 = this.sheet;
                SharedPreferences sharedPreferences13 = this.prefs;
                PrefsHelper.copyString(sharedPreferences13, "wallpaper_muted_dark", "#ffffff", sharedPreferences13.edit(), "digit1color_analog").putInt("wallpaper_chosen_color_analog1", 2131362424).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet13.autoWallpaperSwitch1, false, sharedPreferences13, "auto_wallpaper_analog1", false).putInt("auto_wallpaper_chosen_state_analog1", 2131361967).apply();
                return;
            // Codes 13 to 18 copy the swatch into digit2color_analog and then weekcolor_analog
            // through two nested calls, and use the analog2 keys. Case 6's third row writes
            // second_hand_color and middle_clock_color instead of weekcolor_analog.
            case 13:
                ThemePickerSheet themePickerSheet14 = this.sheet;
                SharedPreferences sharedPreferences14 = this.prefs;
                PrefsHelper.copyString(sharedPreferences14, "wallpaper_vibrant", "#ffffff", PrefsHelper.copyString(sharedPreferences14, "wallpaper_vibrant", "#ffffff", sharedPreferences14.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362778).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet14.autoWallpaperSwitch2, false, sharedPreferences14, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            case 14:
                ThemePickerSheet themePickerSheet15 = this.sheet;
                SharedPreferences sharedPreferences15 = this.prefs;
                PrefsHelper.copyString(sharedPreferences15, "wallpaper_vibrant_light", "#ffffff", PrefsHelper.copyString(sharedPreferences15, "wallpaper_vibrant_light", "#ffffff", sharedPreferences15.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362784).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet15.autoWallpaperSwitch2, false, sharedPreferences15, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            case 15:
                ThemePickerSheet themePickerSheet16 = this.sheet;
                SharedPreferences sharedPreferences16 = this.prefs;
                PrefsHelper.copyString(sharedPreferences16, "wallpaper_vibrant_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences16, "wallpaper_vibrant_dark", "#ffffff", sharedPreferences16.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362781).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet16.autoWallpaperSwitch2, false, sharedPreferences16, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            case 16:
                ThemePickerSheet themePickerSheet17 = this.sheet;
                SharedPreferences sharedPreferences17 = this.prefs;
                PrefsHelper.copyString(sharedPreferences17, "wallpaper_muted", "#ffffff", PrefsHelper.copyString(sharedPreferences17, "wallpaper_muted", "#ffffff", sharedPreferences17.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362422).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet17.autoWallpaperSwitch2, false, sharedPreferences17, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            case 17:
                ThemePickerSheet themePickerSheet18 = this.sheet;
                SharedPreferences sharedPreferences18 = this.prefs;
                PrefsHelper.copyString(sharedPreferences18, "wallpaper_muted_light", "#ffffff", PrefsHelper.copyString(sharedPreferences18, "wallpaper_muted_light", "#ffffff", sharedPreferences18.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362428).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet18.autoWallpaperSwitch2, false, sharedPreferences18, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            case 18:
                ThemePickerSheet themePickerSheet19 = this.sheet;
                SharedPreferences sharedPreferences19 = this.prefs;
                PrefsHelper.copyString(sharedPreferences19, "wallpaper_muted_dark", "#ffffff", PrefsHelper.copyString(sharedPreferences19, "wallpaper_muted_dark", "#ffffff", sharedPreferences19.edit(), "digit2color_analog"), "weekcolor_analog").putInt("wallpaper_chosen_color_analog2", 2131362425).apply();
                PrefsHelper.setCheckedAndPutBoolean(themePickerSheet19.autoWallpaperSwitch2, false, sharedPreferences19, "auto_wallpaper_analog2", false).putInt("auto_wallpaper_chosen_state_analog2", 2131361967).apply();
                return;
            // This branch is reached for any code outside 0–18, including negative codes. It
            // clears the design choice in preferences and on all three buttons. With View.GONE
            // the layout takes no space.
            default:
                ThemePickerSheet themePickerSheet20 = this.sheet;
                SharedPreferences sharedPreferences20 = this.prefs;
                // The preference is reset before the three buttons are unchecked. A later code-6
                // click with no design button checked would also store 0.
                PrefsHelper.putInt(sharedPreferences20, "native_coloring_switch_state", 0);
                themePickerSheet20.animatedDesignButton1.setChecked(false);
                themePickerSheet20.animatedDesignButton2.setChecked(false);
                themePickerSheet20.animatedDesignButton3.setChecked(false);
                ((RelativeLayout) themePickerSheet20.requireView().findViewById(2131362801)).setVisibility(View.GONE);
                // The toast uses the activity as its context and is shown after the layout is
                // hidden.
                Toast.makeText(themePickerSheet20.requireActivity(), R.string.native_coloring_off, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
