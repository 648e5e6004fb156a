/*
 * Slider listener that saves the analog digit size and then mirrors it on the fragment's preview
 * text. It reads the value from the fragment's analogSlider rather than from its arguments.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;

/**
 * Saves the size of the analog widget's digits as a string under "cv12_analog" (the fragment and
 * the widget read it with parseFloat) and applies it to the preview's digits.
 */
public final class AnalogSizeSliderChangeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;

  public AnalogSizeSliderChangeListener(WidgetSettingsFragment fragment, SharedPreferences preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  @Override
  public void onValueChange(Slider slider, float value, boolean fromUser) {
    // Like the other listeners of this fragment, the value is read back from the fragment's slider.
    float size = fragment.analogSlider.getValue();
    // String.valueOf writes the float form, for example "14.0" for 14, which parseFloat reads
    // back.
    preferences.edit().putString("cv12_analog", String.valueOf(size)).apply();
    // The one-argument setTextSize takes scaled pixels (sp).
    fragment.previewText.setTextSize(size);
  }
}
