package app.settings;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;
import twelve.weather.mibrahim.R;

/**
 * The PositionSliderChangeListener class implements the OnChangeListener interface to handle
 * changes in the position slider UI element. It saves the new value of the slider to the
 * SharedPreferences and updates the bottom padding of the clockLiner LinearLayout view to
 * reflect the new position.
 */
public final class PositionSliderChangeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;

  /**
   * Constructor to create a new instance of the PositionSliderChangeListener class.
   *
   * @param fragment    The fragment containing the slider UI element.
   * @param preferences The SharedPreferences instance to store the slider value.
   */
  public PositionSliderChangeListener(WidgetSettingsFragment fragment,
                                      SharedPreferences preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  @Override
  public void onValueChange(Slider slider, float value, boolean fromUser) {
    // The value argument is ignored, and the saved value is read back from fragment.positionSlider
    // instead.
    savePosition();
  }

  /**
   * Saves the current value of the position slider to the SharedPreferences and updates the
   * bottom padding of the clockLiner LinearLayout view.
   */
  private void savePosition() {
    float position = fragment.positionSlider.getValue();
    // Stored as a float under "position", which the fragment reads back with a default of -25.
    // apply() writes asynchronously.
    preferences.edit().putFloat("position", position).apply();

    LinearLayout clockLiner = fragment.requireActivity().findViewById(R.id.clock_liner);
    // The float is truncated to whole pixels, so -25.6 becomes -25. The other three sides of this
    // layout are reset to 0.
    clockLiner.setPadding(0, 0, 0, (int) position);
  }
}
