/*
 * Keeps the temperature suffix in step with a switch. Turning it on derives "C" or "F" from the
 * unit symbol that the Celsius and Fahrenheit listeners store, and turning it off clears the
 * suffix. Both paths save the switch state and mirror it onto the sheet's suffix checkbox.
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

public final class SuffixSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AnalogSettingsSheet settings;
    public final SharedPreferences prefs;

    public SuffixSwitchListener(AnalogSettingsSheet analogSettingsSheet, SharedPreferences sharedPreferences) {
        this.settings = analogSettingsSheet;
        this.prefs=sharedPreferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isOn) {
        if (isOn) {
            // A missing "unit" defaults to "°", so before any unit has been picked the suffix
            // becomes "C".
            if (PreferenceManager.getDefaultSharedPreferences(settings.requireContext()).
                    getString("unit", "°").equals("°")) {
                prefs.edit().putString("suffix_text", "C").apply();
            } else {
                // If the stored unit matches neither symbol, suffix_text keeps its previous value.
                if (PreferenceManager.getDefaultSharedPreferences(settings.requireContext())
                        .getString("unit", "°").equals("˚")) {
                    prefs.edit().putString("suffix_text", "F").apply();
                }
            }
            prefs.edit().putBoolean("suffix_switch_switch_state", true).apply();
            settings.suffixCheckBox.setChecked(true);
        } else {
            prefs.edit().putString("suffix_text", "").apply();
            prefs.edit().putBoolean("suffix_switch_switch_state", false).apply();
            settings.suffixCheckBox.setChecked(false);
        }
    }
}
