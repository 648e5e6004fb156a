/*
 * Ties the condition text size slider to preferences and to the preview: every value change is
 * saved at once, and the preview's condition label is resized to match.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import twelve.weather.mibrahim.R;

/**
 * Saves the condition text size as a string under "condition_text_size" (the fragment and the widget read it with
 * parseFloat) and applies it to the preview's condition text.
 */
public final class ConditionSizeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;
  private final Slider slider;

  public ConditionSizeListener(WidgetSettingsFragment fragment, SharedPreferences preferences, Slider slider) {
    this.fragment = fragment;
    this.preferences = preferences;
    this.slider = slider;
  }

  @Override
  public void onValueChange(Slider changed, float value, boolean fromUser) {
    // Reads the slider given to the constructor rather than value, so this listener belongs on
    // that slider only. For example, 12.5f is written as "12.5".
    preferences.edit().putString("condition_text_size", String.valueOf(slider.getValue())).apply();
    TextView preview = fragment.requireActivity().findViewById(R.id.description);
    // The float overload of setTextSize works in scaled pixels, so the preview follows the user's
    // font scale.
    preview.setTextSize(slider.getValue());
  }
}
