/*
 * Keeps the weather icon size slider, its stored value and the preview icon in step. Each change
 * saves the size and makes the preview icon a square of that many dp.
 */
package app.settings;

import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.material.slider.Slider;

/**
 * Saves the weather icon size as a float under "weather_icon_size_value" and gives the preview's
 * weather icon that size in dp.
 */
public final class IconSizeSliderChangeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;

  public IconSizeSliderChangeListener(WidgetSettingsFragment fragment, SharedPreferences preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  @Override
  public void onValueChange(Slider slider, float value, boolean fromUser) {
    // Read from the fragment's slider rather than the value argument, so the fragment must have
    // assigned iconSizeSlider before this listener fires.
    float size = fragment.iconSizeSlider.getValue();
    preferences.edit().putFloat("weather_icon_size_value", size).apply();
    ViewGroup.LayoutParams params = fragment.secondPreviewImage.getLayoutParams();
    // dp become pixels through the display density and are then cut to an int. For example, 48 dp
    // at density 2.0 gives 96 px, and 48.3 dp gives 96 px.
    params.width = params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
            fragment.getResources().getDisplayMetrics());
    // Setting the params again asks for a new layout; changing the object alone would not resize
    // the icon.
    fragment.secondPreviewImage.setLayoutParams(params);
  }
}
