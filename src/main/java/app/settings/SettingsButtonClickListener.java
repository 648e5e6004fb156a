/*
 * Handles the close and reset buttons of the size sheet. On a click it may clear the size keys,
 * then dismisses the sheet, saves its state into a Bundle and reopens StockAnalogConfigureActivity
 * with that Bundle under "saved_state". It uses FLAG_ACTIVITY_CLEAR_TOP and a fade transition.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import intents.IntentFactory;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;

/**
 * The two buttons of the size sheet: kind 0 closes it, kind 1 first drops every size it sets, so
 * the widget and the sheet fall back to their defaults. Both then restart the configure screen.
 */
public final class SettingsButtonClickListener implements View.OnClickListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;
  /**
   * 1 means reset; any other value only closes and restarts.
   */
  private final int kind;

  public SettingsButtonClickListener(WidgetSettingsFragment fragment, SharedPreferences preferences, int kind) {
    this.fragment = fragment;
    this.preferences = preferences;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    // apply updates the in-memory preferences at once, so the configure screen started below
    // already sees the keys removed, even before the disk write ends.
    if (kind == 1) {
      preferences.edit().remove("cv12_analog").remove("smallDigital1ClockPaddingNew").remove("spacing1")
              .remove("position").remove("top_clock_text_size").remove("bottom_clock_text_size")
              .remove("condition_text_size").remove("humidity_text_size").remove("city_name_size")
              .remove("weather_icon_size_value").apply();
    }
    // Dismissed before the restart so the sheet is not left over the new screen.
    fragment.dismiss();
    Bundle savedState = new Bundle();
    // The fragment's state is collected into a fresh Bundle and passed along for the restarted
    // screen to read.
    fragment.onSaveInstanceState(savedState);
    Intent intent = new Intent(fragment.requireActivity(), StockAnalogConfigureActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP reuses a running configure activity and removes the activities above
    // it.
    IntentFactory.launchActivity(intent, "saved_state", savedState, Intent.FLAG_ACTIVITY_CLEAR_TOP, fragment)
            .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
