/*
 * One listener class stands in for several click handlers, chosen by kind at construction; only
 * kind 3 is handled, and any other kind makes onClick do nothing.
 */
package listeners;

import android.view.View;

import app.settings.AnalogSettingsSheet;

/**
 * A click handler whose kind picks what it does with its target. Kind 3 is the hour bold toggle of
 * the analog settings sheet: it stores the toggle's state under the key the sheet seeds it from.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // Kind 3 requires target to be an AnalogSettingsSheet; any other target throws
                // ClassCastException on click.
                AnalogSettingsSheet sheet = (AnalogSettingsSheet) target;
                // requireContext throws if the sheet is detached, and apply writes asynchronously.
                sheet.requireContext().getSharedPreferences("prefs", 0).edit()
                        .putBoolean("bold_hour_switch_analog", sheet.hourBoldButton.isChecked()).apply();
                break;
        }
    }
}
