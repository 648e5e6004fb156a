/*
 * Keeps the city name size in step with its slider: each move writes the size to preferences and
 * resizes the preview label in the hosting activity at once, so the preview and the stored value
 * never differ.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import twelve.weather.mibrahim.R;

/**
 * Saves the city name text size as a string under "city_name_size" (the fragment and the widget read it with
 * parseFloat) and applies it to the preview's city name text.
 */
public final class CityNameSizeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;
  private final Slider slider;

  public CityNameSizeListener(WidgetSettingsFragment fragment, SharedPreferences preferences, Slider slider) {
    this.fragment = fragment;
    this.preferences = preferences;
    this.slider = slider;
  }

  @Override
  public void onValueChange(Slider changed, float value, boolean fromUser) {
    // The size comes from the slider given to the constructor, not from the value argument, so
    // this listener must be registered on that same slider. For example, 14.0f is stored as
    // "14.0", which parseFloat reads back as 14.0.
    preferences.edit().putString("city_name_size", String.valueOf(slider.getValue())).apply();
    TextView preview = fragment.requireActivity().findViewById(R.id.city_name);
    // The float overload of setTextSize takes scaled pixels.
    preview.setTextSize(slider.getValue());
  }
}
