/*
 * Turns taps in the analog widget design picker into SharedPreferences writes. Each listener is
 * bound to one sheet, one preferences object and an integer kind, and onClick branches on that
 * kind. Most kinds react to a single chip. When that chip is checked, they store a
 * background-shape entry name, check a matching shape chip on the sheet and record that chip's id.
 * Kinds 1 and 2 only show a premium-only toast. Kind 3 runs applySettings, which reads every
 * design, icon-size and shape chip, writes preset values for each checked one, and then reopens
 * StockAnalogConfigureActivity with the sheet's saved state.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.prefs.PrefsHelper;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;
import twelve.weather.mibrahim.R;

// Click handler for the analog design picker; kind selects which action runs.
public final class ShapeClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 through 10 each have a case, and any other value, negative
     * ones included, reaches the default branch, which reacts to chipCondensed. It is fixed at
     * construction, so one instance always performs the same action.
     */
    public final int kind;
    /**
     * Store that every branch reads and writes. onClick reads analogShape_toast_text and
     * applySettings reads analogshape_clickable_state. Both paths write
     * widget_backgroundShape_analog and shape_toggle_group_checked_analog.
     */
    public final SharedPreferences preferences;
    /**
     * Supplies the chips whose checked state drives each branch, plus the resources, strings and
     * activity used for toasts, the preview image and the restart.
     */
    public final DesignPickerSheet sheet;

    /**
     * Keeps the three arguments as given, with no checks. A null preferences or sheet only shows
     * up as a NullPointerException once a branch that uses it runs.
     */
    public ShapeClickListener(DesignPickerSheet sheet, SharedPreferences preferences, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.preferences = preferences;
    }

    /**
     * Each case ends in a return, so one branch runs per tap and nothing falls through. Shape
     * cases write the same entry name and toggle id that applySettings writes for the shape chip
     * they check. For example, cases 8 to 10 and default store the values of the chipDigitalFive
     * block, so a change to one place should be mirrored in the other.
     */
    @Override
    public final void onClick(View view) {
        // Local copies of the final fields, so every branch below works on the same store and
        // sheet.
        final SharedPreferences sharedPreferences = this.preferences;
        final DesignPickerSheet designPickerSheet = this.sheet;
        switch (this.kind) {
            case 3:
                // Kind 3 is the confirm action. applySettings persists every checked chip and ends
                // by starting the configure activity, so nothing runs after it here.
                applySettings();
                return;
            // Kinds 1 and 2 never write to preferences; the stored text only decides which branch
            // runs.
            case 2:
                // If "analogShape_toast_text" is absent, getString returns the same resource
                // string used as the default. A missing key therefore counts as a match and the
                // toast is shown.
                if (sharedPreferences.getString("analogShape_toast_text", designPickerSheet.getString(R.string.premium_only)).equals(designPickerSheet.getString(R.string.premium_only))) {
                    // The comparison and the toast both use premium_only, so the message shown
                    // never depends on what was stored.
                    Toast.makeText(designPickerSheet.requireActivity(), designPickerSheet.getString(R.string.premium_only), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(designPickerSheet.requireActivity(), designPickerSheet.getString(R.string.premium_only), 1);
                    return;
                }
            case 1:
                // Kind 1 runs exactly the same comparison and toast as kind 2, so any change to
                // one should be copied to the other.
                if (sharedPreferences.getString("analogShape_toast_text", designPickerSheet.getString(R.string.premium_only)).equals(designPickerSheet.getString(R.string.premium_only))) {
                    Toast.makeText(designPickerSheet.requireActivity(), designPickerSheet.getString(R.string.premium_only), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(designPickerSheet.requireActivity(), designPickerSheet.getString(R.string.premium_only), 1);
                    return;
                }
            // Cases 0 and 4 through 10, plus default, share one pattern: test a trigger chip, and
            // only if it is checked, write the shape pair and check the paired shape chip. An
            // unchecked trigger returns with no change.
            case 0:
                // chipHandwritten is paired with chipDigitalSix. The entry name and toggle id
                // written here match the chipDigitalSix block in applySettings and case 7.
                if (designPickerSheet.chipHandwritten.isChecked()) {
                    // Stores the resource's entry name rather than its numeric id, so this
                    // preference holds a name string. The toggle-group key below stores a numeric
                    // view id instead.
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231239)).apply();
                    // The paired chip is checked after the name is stored and before the toggle id
                    // is recorded, so the sheet and both keys agree when the method returns.
                    designPickerSheet.chipDigitalSix.setChecked(true);
                    // Each write uses its own edit() and apply(), so the values reach the
                    // in-memory store one after another rather than as one batch.
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362553).apply();
                    return;
                }
                return;
            case 4:
                // Either chipPresetOne or chipPresetThree maps to chipAnalogShape. The stored pair
                // matches the chipAnalogShape block in applySettings.
                if (designPickerSheet.chipPresetOne.isChecked() || designPickerSheet.chipPresetThree.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231209)).apply();
                    designPickerSheet.chipAnalogShape.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362268).apply();
                    return;
                }
                return;
            case 5:
                // Same write as case 4, but only chipPresetThree triggers it.
                if (designPickerSheet.chipPresetThree.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231209)).apply();
                    designPickerSheet.chipAnalogShape.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362268).apply();
                    return;
                }
                return;
            case 6:
                // chipPresetTwo maps to chipAnimatedB, and these values match the chipAnimatedB
                // block in applySettings.
                if (designPickerSheet.chipPresetTwo.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231212)).apply();
                    designPickerSheet.chipAnimatedB.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361899).apply();
                    return;
                }
                return;
            case 7:
                // chipSansSerif gets the same chipDigitalSix pairing that case 0 gives
                // chipHandwritten.
                if (designPickerSheet.chipSansSerif.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231239)).apply();
                    designPickerSheet.chipDigitalSix.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362553).apply();
                    return;
                }
                return;
            case 8:
                // Cases 8, 9, 10 and default share one target: chipMonospace, chipRounded,
                // chipSlab or chipCondensed each lead to chipDigitalFive with identical stored
                // values.
                if (designPickerSheet.chipMonospace.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231241)).apply();
                    designPickerSheet.chipDigitalFive.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362529).apply();
                    return;
                }
                return;
            case 9:
                // Same chipDigitalFive write as case 8, triggered by chipRounded.
                if (designPickerSheet.chipRounded.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231241)).apply();
                    designPickerSheet.chipDigitalFive.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362529).apply();
                    return;
                }
                return;
            case 10:
                // Same chipDigitalFive write as case 8, triggered by chipSlab.
                if (designPickerSheet.chipSlab.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231241)).apply();
                    designPickerSheet.chipDigitalFive.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362529).apply();
                    return;
                }
                return;
            default:
                // Catches every kind not matched above, so an unexpected kind still ends up
                // testing chipCondensed.
                if (designPickerSheet.chipCondensed.isChecked()) {
                    sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231241)).apply();
                    designPickerSheet.chipDigitalFive.setChecked(true);
                    sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362529).apply();
                    return;
                }
                return;
        }
    }

    /**
     * Works in three stages. It tests each chip with an independent if, writes the preferences for
     * every checked one, and then calls applyPendingChanges, saves the sheet's state and starts
     * StockAnalogConfigureActivity. Because no test is an else-if, several checked chips all
     * write, in source order: design blocks first, then icon-size blocks, then shape blocks. When
     * a key is written twice, the later apply leaves its value in memory. Many blocks also require
     * analogshape_clickable_state, read with default false, so those choices are skipped until
     * that flag is stored as true.
     */
    private void applySettings() {
        final DesignPickerSheet designPickerSheet = this.sheet;
        boolean isChecked = designPickerSheet.chipPresetOne.isChecked();
        final SharedPreferences sharedPreferences = this.preferences;
        if (isChecked) {
            // Every design block first sets main_widget_shape_visibility_analog to 8, the value of
            // View.GONE, through its own apply, before the chained writes.
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // The nested helper calls run innermost first. sharedPreferences.edit() goes in, each
            // call receives the editor returned by the call inside it and returns an editor, and
            // the outermost result gets putInt and one apply. Read from the inside out, this
            // preset covers analog_preview and widget_layout_analog from widget_analog20, date
            // text EEEE, d, hour format hh:mm, spacing1 0, cv12_analog 50, five text sizes at 0,
            // padding and position 0, icon size 50, and weather_icon_res from weather_icon_2.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_2, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog20, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog20, sharedPreferences.edit(), "analog_preview", sharedPreferences), "widget_layout_analog", sharedPreferences), "keyButtonTextAnalog", "EEEE, d", sharedPreferences), "hour_format_analog", "hh:mm", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "50", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 50.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362478).apply();
        }
        if (designPickerSheet.chipPresetTwo.isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Same chain shape as chipPresetOne, with widget_analog17, cv12_analog 45, icon size
            // 40 and weather_icon_7. Here widget_layout_analog comes before analog_preview in the
            // chain.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_7, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog17, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog17, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d", sharedPreferences), "hour_format_analog", "hh:mm", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "45", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 40.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362006).apply();
        }
        if (designPickerSheet.chipPresetThree.isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // This chain has no keyButtonTextAnalog, hour_format_analog or city_name_size entries,
            // so those keys keep whatever was stored before. For example, moving from
            // chipPresetOne leaves EEEE, d and hh:mm in place. Values: widget_analog06,
            // cv12_analog 55, icon size 70, weather_icon_10.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_10, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog06, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog06, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "55", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 70.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362479).apply();
        }
        // chipFlat and several later chips are read through static getters on DesignPickerSheet
        // that take the sheet, while others are read as fields. Either way, only isChecked is
        // used.
        if (DesignPickerSheet.getChipFlat(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Uses the same reduced key set as chipPresetThree, differing only in the layout
            // widget_analog02 and cv12_analog 50.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_10, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog02, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog02, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "50", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 70.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362018).apply();
        }
        if (DesignPickerSheet.getChipDigitalOne(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Digital presets one to four share a pattern: one layout each (widget_analog09 to
            // widget_analog12), date text EEEE, d MMM, cv12_analog 45, icon size 40 and
            // weather_icon_7. They differ in hour format and text sizes. This one uses hh:mm aa,
            // with humidity and condition at 15.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_7, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog09, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog09, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "45", sharedPreferences), "humidity_text_size", "15", sharedPreferences), "condition_text_size", "15", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 40.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362528).apply();
        }
        if (DesignPickerSheet.getChipDigitalTwo(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Digital two: hh:mm aa, humidity 15, condition 25, and top and bottom clock at 16.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_7, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog10, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog10, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "45", sharedPreferences), "humidity_text_size", "15", sharedPreferences), "condition_text_size", "25", sharedPreferences), "top_clock_text_size", "16", sharedPreferences), "bottom_clock_text_size", "16", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 40.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362527).apply();
        }
        if (DesignPickerSheet.getChipDigitalThree(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Digital three: hh:mm aa, condition 15 and bottom clock 16, with the other sizes at
            // 0.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_7, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog11, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog11, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "45", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "15", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "16", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 40.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362386).apply();
        }
        if (DesignPickerSheet.getChipDigitalFour(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Digital four is the only one of the four using hh:mm; its top and bottom clock are
            // 16 and the other sizes 0.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_7, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog12, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog12, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "45", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "16", sharedPreferences), "bottom_clock_text_size", "16", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 40.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362244).apply();
        }
        if (designPickerSheet.chipSansSerif.isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // chipSansSerif needs no flag. Values: widget_analog25, EEEE, d MMM, hh:mm aa,
            // cv12_analog 26, condition 16, bottom clock 26, icon size 20 and weather_icon_5.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_5, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog25, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog25, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "26", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "16", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "26", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 20.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362481).apply();
        }
        // With &, both operands are evaluated. The block runs only when chipMonospace is checked
        // and analogshape_clickable_state is stored as true; a missing key reads as false.
        if (designPickerSheet.chipMonospace.isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // Uses widget_analog04 with the shorter day pattern EEE, d MMM. Other values: hh:mm,
            // cv12_analog 35, condition 12, top clock 14, bottom clock 12, city name 12, icon size
            // 30 and weather_icon_6.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_6, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog04, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog04, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "35", sharedPreferences), "city_name_size", "12", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "12", sharedPreferences), "top_clock_text_size", "14", sharedPreferences), "bottom_clock_text_size", "12", sharedPreferences), "city_name_size", "12", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 30.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362658).apply();
        }
        if (designPickerSheet.chipRounded.isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // chipRounded, gated by the same flag. Values: widget_analog22, EEEE, d MMM, hh:mm aa,
            // cv12_analog 30, condition 12, top clock 13, bottom clock and city name 0.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_6, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog22, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog22, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "30", sharedPreferences), "city_name_size", "0", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "12", sharedPreferences), "top_clock_text_size", "13", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "city_name_size", "0", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 30.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362659).apply();
        }
        if (designPickerSheet.chipSlab.isChecked()) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // chipSlab is not gated, unlike the blocks around it. Values: widget_analog23,
            // cv12_analog 30, city name 12, condition 12, and top and bottom clock 16.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_6, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog23, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog23, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm aa", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "30", sharedPreferences), "city_name_size", "12", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "12", sharedPreferences), "top_clock_text_size", "16", sharedPreferences), "bottom_clock_text_size", "16", sharedPreferences), "city_name_size", "12", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 30.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362660).apply();
        }
        if (designPickerSheet.chipCondensed.isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // chipCondensed stores an hour_format_analog value that also carries a date part,
            // hh:mm | EE, MMM d. Other values: widget_analog13, icon size 50 and weather_icon_2.
            PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_2, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog13, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog13, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, d MMM", sharedPreferences), "hour_format_analog", "hh:mm | EE, MMM d", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "30", sharedPreferences), "city_name_size", "14", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "16", sharedPreferences), "bottom_clock_text_size", "0", sharedPreferences), "city_name_size", "12", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 50.0f, sharedPreferences), "weather_icon_res", sharedPreferences).putInt("design_group_checked_analog", 2131362662).apply();
        }
        if (designPickerSheet.chipHandwritten.isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("main_widget_shape_visibility_analog", 8).apply();
            // The only design chain that continues past weather_icon_res. Three more
            // putLayoutPreference calls pass base_backgroundShape, widget_backgroundShape and
            // widget_backgroundShape2 before the putInt, so those keys change only when
            // chipHandwritten is applied with the flag set.
            PrefsHelper.putLayoutPreference(designPickerSheet, 2131231004, PrefsHelper.putLayoutPreference(designPickerSheet, 2131231003, PrefsHelper.putLayoutPreference(designPickerSheet, 2131231239, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.weather_icon_5, PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putPreference(PrefsHelper.putStringPreference(PrefsHelper.putStringPreference(PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog24, PrefsHelper.putLayoutPreference(designPickerSheet, R.layout.widget_analog24, sharedPreferences.edit(), "widget_layout_analog", sharedPreferences), "analog_preview", sharedPreferences), "keyButtonTextAnalog", "EEEE, MMM d", sharedPreferences), "hour_format_analog", "hh:mm", sharedPreferences), "spacing1", 0.0f, sharedPreferences), "cv12_analog", "20", sharedPreferences), "city_name_size", "0", sharedPreferences), "humidity_text_size", "0", sharedPreferences), "condition_text_size", "0", sharedPreferences), "top_clock_text_size", "0", sharedPreferences), "bottom_clock_text_size", "22", sharedPreferences), "smallDigital1ClockPaddingNew", 0.0f, sharedPreferences), "position", 0.0f, sharedPreferences), "weather_icon_size_value", 20.0f, sharedPreferences), "weather_icon_res", sharedPreferences), "base_backgroundShape", sharedPreferences), "widget_backgroundShape", sharedPreferences), "widget_backgroundShape2", sharedPreferences).putInt("design_group_checked_analog", 2131362661).apply();
        }
        if (DesignPickerSheet.getButtonSizeSmall(designPickerSheet).isChecked()) {
            // Small and medium hide one icon set and show the other by storing 8 and 0, the values
            // of View.GONE and View.VISIBLE. Each also records its own toggle id under
            // bigNumbers_toggle_group_checked_analog.
            sharedPreferences.edit().putInt("font_icons_visibility", 8).apply();
            sharedPreferences.edit().putInt("google_icons_visibility", 0).apply();
            sharedPreferences.edit().putInt("bigNumbers_toggle_group_checked_analog", 2131362238).apply();
        }
        if (DesignPickerSheet.getButtonSizeMedium(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putInt("font_icons_visibility", 8).apply();
            sharedPreferences.edit().putInt("google_icons_visibility", 0).apply();
            sharedPreferences.edit().putInt("bigNumbers_toggle_group_checked_analog", 2131362445).apply();
        }
        // The large size is gated by analogshape_clickable_state, while small and medium are not.
        if (DesignPickerSheet.getButtonSizeLarge(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("font_icons_visibility", 8).apply();
            sharedPreferences.edit().putInt("google_icons_visibility", 0).apply();
            sharedPreferences.edit().putInt("bigNumbers_toggle_group_checked_analog", 2131362446).apply();
        }
        if (DesignPickerSheet.getButtonSizeXl(designPickerSheet).isChecked()) {
            // XL and XXL swap the two visibility values and also store font_weather_icon_type:
            // FILL here, STROKE for XXL.
            sharedPreferences.edit().putInt("font_icons_visibility", 0).apply();
            sharedPreferences.edit().putInt("google_icons_visibility", 8).apply();
            PrefsHelper.putStringPreference(sharedPreferences.edit(), "font_weather_icon_type", "FILL", sharedPreferences).putInt("bigNumbers_toggle_group_checked_analog", 2131362460).apply();
        }
        if (DesignPickerSheet.getButtonSizeXxl(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putInt("font_icons_visibility", 0).apply();
            sharedPreferences.edit().putInt("google_icons_visibility", 8).apply();
            PrefsHelper.putStringPreference(sharedPreferences.edit(), "font_weather_icon_type", "STROKE", sharedPreferences).putInt("bigNumbers_toggle_group_checked_analog", 2131362667).apply();
        }
        if (DesignPickerSheet.getButtonReset(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            // The reset chip stores an entry name under big_numbers_analog plus its toggle id, and
            // leaves both visibility keys as they were.
            sharedPreferences.edit().putString("big_numbers_analog", DesignPickerSheet.getContext(designPickerSheet).getResources().getResourceEntryName(2131231208)).apply();
            sharedPreferences.edit().putInt("bigNumbers_toggle_group_checked_analog", 2131362346).apply();
        }
        if (DesignPickerSheet.getChipAnalogBold(designPickerSheet).isChecked()) {
            // Each shape block stores an entry name under widget_backgroundShape_analog, shows a
            // drawable in the preview ImageView found in the host activity, and records the shape
            // chip's id. The activity must contain that view, because findViewById would return
            // null and setImageResource would then throw a NullPointerException.
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131230920)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230920);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362530).apply();
        }
        if (DesignPickerSheet.getChipAnalogRound(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231281)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231281);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361894).apply();
        }
        if (DesignPickerSheet.getChipAnalogSquare(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231280)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231280);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362480).apply();
        }
        if (DesignPickerSheet.getChipAnalogThin(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231127)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231127);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362551).apply();
        }
        if (designPickerSheet.chipAnalogShape.isChecked()) {
            // Here the preview image uses a different id from the one whose entry name is stored.
            // The stored pair matches what onClick cases 4 and 5 write.
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231209)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230969);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362268).apply();
        }
        if (DesignPickerSheet.getChipAnimatedA(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            // chipAnimatedA goes through PrefsHelper with its id and key. Unlike the other shape
            // blocks, it leaves the preview ImageView as it was.
            PrefsHelper.putLayoutPreference(designPickerSheet, 2131230954, sharedPreferences.edit(), "widget_backgroundShape_analog", sharedPreferences).putInt("shape_toggle_group_checked_analog", 2131361898).apply();
        }
        if (designPickerSheet.chipAnimatedB.isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            // The stored values match onClick case 6, and the preview uses a different id from the
            // stored entry name.
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231212)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230919);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361899).apply();
        }
        if (DesignPickerSheet.getChipAnimatedC(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231014)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231014);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361902).apply();
        }
        if (DesignPickerSheet.getChipAnimatedD(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131230964)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230964);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361900).apply();
        }
        if (DesignPickerSheet.getChipAnimatedE(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131230978)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230978);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131361901).apply();
        }
        if (DesignPickerSheet.getChipAnimatedF(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231189)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231189);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362451).apply();
        }
        if (DesignPickerSheet.getChipAnimatedG(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231190)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231190);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362452).apply();
        }
        if (DesignPickerSheet.getChipAnimatedH(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131230921)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131230921);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362450).apply();
        }
        if (DesignPickerSheet.getChipAnimatedI(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231193)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231193);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362455).apply();
        }
        if (DesignPickerSheet.getChipAnimatedJ(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231187)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231187);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362448).apply();
        }
        if (DesignPickerSheet.getChipAnimatedK(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231191)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231191);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362453).apply();
        }
        if (DesignPickerSheet.getChipAnimatedL(designPickerSheet).isChecked()) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231192)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231192);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362454).apply();
        }
        if (DesignPickerSheet.getChipAnimatedM(designPickerSheet).isChecked() & sharedPreferences.getBoolean("analogshape_clickable_state", false)) {
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231186)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231186);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362447).apply();
        }
        if (designPickerSheet.chipDigitalFive.isChecked()) {
            // The stored values match onClick cases 8 to 10 and default, and the preview id
            // differs from the stored one.
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231241)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231322);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362529).apply();
        }
        if (designPickerSheet.chipDigitalSix.isChecked()) {
            // The stored values match onClick cases 0 and 7. This is the last shape block, so if
            // more than one shape chip were checked, its write would be the last applied.
            sharedPreferences.edit().putString("widget_backgroundShape_analog", designPickerSheet.getResources().getResourceEntryName(2131231239)).apply();
            ((ImageView) designPickerSheet.requireActivity().findViewById(2131362822)).setImageResource(2131231239);
            sharedPreferences.edit().putInt("shape_toggle_group_checked_analog", 2131362553).apply();
        }
        // Runs only after every preference write above, and before the sheet's state is captured
        // into the bundle.
        designPickerSheet.applyPendingChanges();
        Bundle bundle = new Bundle();
        // The sheet fills the bundle, which goes to the new activity under the saved_state extra.
        designPickerSheet.saveState(bundle);
        Intent intent = new Intent(designPickerSheet.requireActivity(), StockAnalogConfigureActivity.class);
        intent.putExtra("saved_state", bundle);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If StockAnalogConfigureActivity is already
        // in the task, the activities above it are cleared instead of a second copy being stacked
        // on top.
        intent.addFlags(67108864);
        designPickerSheet.startActivity(intent);
        // Called right after startActivity, so the switch uses fade_in and fade_out instead of the
        // default animation.
        designPickerSheet.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
