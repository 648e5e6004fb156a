/*
 * Keeps the clock face padding slider, its stored value and the preview in step. Each change saves
 * the float and pads the preview's clock face equally on all four sides.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;

/**
 * Saves the padding of the analog clock face as a float under "smallDigital1ClockPaddingNew" and
 * applies it around the preview's clock face.
 */
public final class PaddingSliderChangeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;

  public PaddingSliderChangeListener(WidgetSettingsFragment fragment, SharedPreferences preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  @Override
  public void onValueChange(Slider slider, float value, boolean fromUser) {
    // Taken from the fragment's paddingSlider, not from the value argument, so the fragment must
    // set that field before the slider can fire.
    float padding = fragment.paddingSlider.getValue();
    preferences.edit().putFloat("smallDigital1ClockPaddingNew", padding).apply();
    // Truncated to whole pixels; a negative value is applied as 0.
    int pixels = Math.max(0, (int) padding);
    // Applied as raw pixels with no dp conversion. For example, 12.7 gives 12 px on every side,
    // and -3 gives 0.
    fragment.firstPreviewImage.setPadding(pixels, pixels, pixels, pixels);
  }
}
