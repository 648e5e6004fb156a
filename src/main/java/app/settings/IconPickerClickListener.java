/*
 * A holder with no methods and no listener interface: it only pairs the dialog with its activity,
 * so both reach the action code as one object.
 */
package app.settings;

import android.app.Dialog;

import twelve.weather.mibrahim.StockAnalogConfigureActivity;

/**
 * The weather-icon picker dialog of the configure screen and its activity: app.alert.ActionClickListener
 * case 22 closes the dialog and restarts the activity.
 */
public class IconPickerClickListener {
    public final Dialog dialog;
    public final StockAnalogConfigureActivity activity;

    public IconPickerClickListener(Dialog dialog, StockAnalogConfigureActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
