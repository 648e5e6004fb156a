/*
 * Click handler for the analog settings sheet, where each instance is bound to one fixed option
 * code that selects its action. Most codes put a preset pattern into one of the sheet's two format
 * inputs and save it to the supplied preferences at once. Two codes toggle bold versions of the
 * minute and date text. One code commits both inputs, applies the date pattern to clockDateWeek,
 * and relaunches the configure activity with the sheet's saved state.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import twelve.weather.mibrahim.StockAnalogConfigureActivity;
import app.prefs.PrefsHelper;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click on this listener runs the same branch of onClick.
     */
    public final int option;
    public final AnalogSettingsSheet settings;
    public final SharedPreferences prefs;

    public SettingsClickListener(AnalogSettingsSheet settings, SharedPreferences prefs, int option) {
        this.option = option;
        this.settings = settings;
        this.prefs = prefs;
    }

    // Each option either applies a preset date/hour format, toggles a bold font, or saves and restarts the screen.
    @Override
    public void onClick(View v) {
        // Options 0–4, 17 and any unlisted value fill dateFormatInput and save it under
        // "keyButtonTextAnalog". Options 5–9 and 11–14 fill hourFormatInput and save it under
        // "hour_format_analog". Option 10 commits both fields, and 15 and 16 toggle bold fonts.
        switch (option) {
            // Each preset branch sets the input first and then reads it back, so the saved string
            // is exactly what the field holds after setText.
            case 0 -> {
                settings.dateFormatInput.setText("hh:mm a");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
            case 1 -> {
                settings.dateFormatInput.setText("EE, d MMMM");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
            case 2 -> {
                settings.dateFormatInput.setText("EEEE");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
            case 3 -> {
                settings.dateFormatInput.setText("EE / d, MM");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
            case 4 -> {
                settings.dateFormatInput.setText("s");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }

            // From here the presets target hourFormatInput and the "hour_format_analog" key
            // instead of the date key.
            case 5 -> {
                settings.hourFormatInput.setText("EE d");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }
            case 6 -> {
                settings.hourFormatInput.setText("d MMM");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }
            case 7 -> {
                settings.hourFormatInput.setText("hh:mm a");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }
            case 8 -> {
                settings.hourFormatInput.setText("EE, d MMMM");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }
            case 9 -> {
                settings.hourFormatInput.setText("EEEE");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }

            // Commits what the inputs currently hold rather than a preset. The date input becomes
            // both the 24-hour and the 12-hour pattern of clockDateWeek, so either mode shows the
            // same pattern.
            case 10 -> {
                settings.clockDateWeek.setFormat24Hour(settings.dateFormatInput.getText().toString());
                settings.clockDateWeek.setFormat12Hour(settings.dateFormatInput.getText().toString());
                // Both inputs are saved again here, which captures manual edits that never went
                // through a preset branch.
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();

                // The sheet is dismissed before its state is captured. The Bundle filled by
                // onSaveInstanceState travels to the new activity under "saved_state".
                settings.dismiss();
                Bundle savedState = new Bundle();
                settings.onSaveInstanceState(savedState);
                Intent mStartActivity = new Intent(settings.requireActivity(), StockAnalogConfigureActivity.class);
                mStartActivity.putExtra("saved_state", savedState);
                // If a StockAnalogConfigureActivity already exists in the task, the activities
                // above it are finished, so the restarted screen does not pile onto the old stack.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(mStartActivity);
                // Replaces the default transition with a fade for the restart.
                settings.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }


            case 11 -> {
                settings.hourFormatInput.setText("EE / d, MM");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }
            case 12 -> {
                // Option 4 stores this same "s" pattern, but under the date key instead of the
                // hour key.
                settings.hourFormatInput.setText("s");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }

            case 13 -> {
                settings.hourFormatInput.setText("h");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }

            case 14 -> {
                settings.hourFormatInput.setText("mm");
                prefs.edit().putString("hour_format_analog", settings.hourFormatInput.getText().toString()).apply();
            }

            case 15 -> {
                // The branch follows the button's current checked state and writes that state back
                // through PrefsHelper, together with the matching visibilities and font.
                if (settings.minuteBoldButton.isChecked()) {
                    // The value returned by setCheckedAndPutBoolean is chained with putInt and
                    // apply, so the bold visibility is written together with it. The normal
                    // visibility written next is always its opposite, VISIBLE against GONE.
                    PrefsHelper.setCheckedAndPutBoolean(settings.minuteBoldButton, true, prefs, "bold_minute_switch_analog", true)
                            .putInt("bold_minute_visibility_analog", View.VISIBLE).apply();
                    prefs.edit().putInt("normal_minute_visibility_analog", View.GONE).apply();
                    // The font file name is saved as well as applied, so it must match an asset
                    // name. Typeface.createFromAsset throws if the asset cannot be found.
                    prefs.edit().putString("digital2Activity_font_analog", "sans_bold.ttf").apply();

                    settings.textMinute.setTypeface(
                            Typeface.createFromAsset(settings.requireActivity().getAssets(),
                                    "sans_bold.ttf")
                    );
                } else {
                    PrefsHelper.setCheckedAndPutBoolean(settings.minuteBoldButton, false, prefs, "bold_minute_switch_analog", false)
                            .putInt("bold_minute_visibility_analog", View.GONE).apply();
                    prefs.edit().putInt("normal_minute_visibility_analog", View.VISIBLE).apply();
                    prefs.edit().putString("digital2Activity_font_analog", "sans_regular.ttf").apply();

                    settings.textMinute.setTypeface(
                            Typeface.createFromAsset(settings.requireActivity().getAssets(),
                                    "sans_regular.ttf")
                    );
                }
            }

            // Follows the same pattern as option 15, but for the date text. The keys say "date"
            // where option 15 says "minute", the font key is "weekTextActivity_font_analog", and
            // the typeface is set on clockDateWeek.
            case 16 -> {
                if (settings.dateBoldButton.isChecked()) {
                    PrefsHelper.setCheckedAndPutBoolean(settings.dateBoldButton, true, prefs, "bold_date_switch_analog", true)
                            .putInt("bold_date_visibility_analog", View.VISIBLE).apply();
                    prefs.edit().putInt("normal_date_visibility_analog", View.GONE).apply();
                    prefs.edit().putString("weekTextActivity_font_analog", "sans_bold.ttf").apply();

                    settings.clockDateWeek.setTypeface(
                            Typeface.createFromAsset(settings.requireActivity().getAssets(),
                                    "sans_bold.ttf")
                    );
                } else {
                    PrefsHelper.setCheckedAndPutBoolean(settings.dateBoldButton, false, prefs, "bold_date_switch_analog", false)
                            .putInt("bold_date_visibility_analog", View.GONE).apply();
                    prefs.edit().putInt("normal_date_visibility_analog", View.VISIBLE).apply();
                    prefs.edit().putString("weekTextActivity_font_analog", "sans_regular.ttf").apply();

                    settings.clockDateWeek.setTypeface(
                            Typeface.createFromAsset(settings.requireActivity().getAssets(),
                                    "sans_regular.ttf")
                    );
                }
            }

            case 17 -> {
                // Option 17 is the one date preset outside 0–4. It matches option 5, which stores
                // the same "EE d" under the hour key.
                settings.dateFormatInput.setText("EE d");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
            default -> {
                // Reached for any code not listed, for example 18 or -1. It stores "d MMM", the
                // date-key counterpart of option 6.
                settings.dateFormatInput.setText("d MMM");
                prefs.edit().putString("keyButtonTextAnalog", settings.dateFormatInput.getText().toString()).apply();
            }
        }
    }
}
