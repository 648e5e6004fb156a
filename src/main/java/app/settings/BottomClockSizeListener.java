/*
 * Slider listener that saves the bottom clock size and resizes the analog_clock view in the host
 * activity. It reads the slider it was built with, not the slider passed to the callback.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import twelve.weather.mibrahim.R;

/**
 * Saves the bottom clock text size as a string under "bottom_clock_text_size" (the fragment and the widget read it with
 * parseFloat) and applies it to the preview's bottom clock text.
 */
public final class BottomClockSizeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;
  private final Slider slider;

  public BottomClockSizeListener(WidgetSettingsFragment fragment, SharedPreferences preferences, Slider slider) {
    this.fragment = fragment;
    this.preferences = preferences;
    this.slider = slider;
  }

  @Override
  public void onValueChange(Slider changed, float value, boolean fromUser) {
    // Both the stored value and the preview use the constructor's slider, so the saved size
    // follows that slider even if another one fires.
    preferences.edit().putString("bottom_clock_text_size", String.valueOf(slider.getValue())).apply();
    // Looked up on every change; requireActivity throws IllegalStateException once the fragment is
    // detached.
    TextView preview = fragment.requireActivity().findViewById(R.id.analog_clock);
    // Text size is in sp, the same number that was stored.
    preview.setTextSize(slider.getValue());
  }
}
