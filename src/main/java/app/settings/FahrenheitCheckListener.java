/*
 * Reacts to the Fahrenheit button becoming checked by recording Fahrenheit as the temperature
 * unit: a ring symbol goes under "unit" in the default preferences of the settings sheet's
 * context, while the suffix and the chosen button id go into the supplied preferences, and the
 * toggle group is kept on the Fahrenheit button. Unchecking writes nothing.
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import twelve.weather.mibrahim.R;

public final class FahrenheitCheckListener implements MaterialButton.OnCheckedChangeListener {

    public final AnalogSettingsSheet settings;
    public final SharedPreferences prefs;
    public final MaterialButtonToggleGroup toggleGroup;

    public FahrenheitCheckListener(AnalogSettingsSheet analogSettingsSheet, SharedPreferences sharedPreferences, MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.settings = analogSettingsSheet;
        this.prefs=sharedPreferences;
        this.toggleGroup = materialButtonToggleGroup;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        if (isChecked) {
            // This "˚" is a different character from the Celsius "°". SuffixSwitchListener tells
            // the units apart by exact match, so the two must stay distinct.
            PreferenceManager.getDefaultSharedPreferences(settings.requireContext())
                    .edit()
                    .putString("unit", "˚")
                    .apply();
            prefs.edit().putString("suffix_text", "F").apply();
            prefs.edit().putInt("temp_unit_chosen_switch", R.id.fahrenheit_button).apply();
            toggleGroup.check(R.id.fahrenheit_button);
        }
    }
}
