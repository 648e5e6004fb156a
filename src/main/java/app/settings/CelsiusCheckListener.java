/*
 * Reacts to the Celsius button becoming checked by recording Celsius as the temperature unit: the
 * degree symbol goes under "unit" in the default preferences of the settings sheet's context,
 * while the suffix and the chosen button id go into the supplied preferences, and the toggle group
 * is kept on the Celsius button. Unchecking writes nothing.
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import twelve.weather.mibrahim.R;

public final class CelsiusCheckListener implements MaterialButton.OnCheckedChangeListener {
    public final AnalogSettingsSheet settings;
    public final SharedPreferences prefs;
    public final MaterialButtonToggleGroup toggleGroup;

    public CelsiusCheckListener(AnalogSettingsSheet analogSettingsSheet, SharedPreferences sharedPreferences, MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.settings = analogSettingsSheet;
        this.prefs=sharedPreferences;
        this.toggleGroup = materialButtonToggleGroup;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        if (isChecked) {
            // This "°" is the exact character SuffixSwitchListener compares against to choose the
            // "C" suffix.
            PreferenceManager.getDefaultSharedPreferences(settings.requireContext())
                    .edit()
                    .putString("unit", "°")
                    .apply();
            prefs.edit().putString("suffix_text", "C").apply();
            prefs.edit().putInt("temp_unit_chosen_switch", R.id.celsius_button).apply();
            toggleGroup.check(R.id.celsius_button);
        }
    }
}
