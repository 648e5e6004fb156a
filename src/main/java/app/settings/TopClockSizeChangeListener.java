package app.settings;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * This class is responsible for saving the top clock text size value in the shared preferences when
 * the value of the clockSlider in the settings fragment changes.
 */
public final class TopClockSizeChangeListener implements Slider.OnChangeListener {
  private final WidgetSettingsFragment fragment;
  private final SharedPreferences preferences;
  private final Slider clockSlider;

  /**
   * Constructs an instance of the TopClockSizeChangeListener class.
   *
   * @param fragment    The WidgetSettingsFragment instance where the clockSlider is located.
   * @param preferences The SharedPreferences instance where the top clock text size value will be
   *                    saved.
   * @param clockSlider The clockSlider instance that will be observed for changes.
   */
  public TopClockSizeChangeListener(WidgetSettingsFragment fragment,
                                    SharedPreferences preferences, Slider clockSlider) {
    this.fragment = fragment;
    this.preferences = preferences;
    this.clockSlider = clockSlider;
  }

  /**
   * This method is called when the value of the clockSlider changes.
   *
   * @param slider   The Slider instance that triggered the change event.
   * @param value    The new selected value of the clockSlider.
   * @param fromUser True if the change was initiated by the user, false if it was initiated
   *                 programmatically.
   */
  @Override
  public void onValueChange(Slider slider, float value, boolean fromUser) {
    // The value argument is ignored and clockSlider is read instead, so the slider given to the
    // constructor is the one saved.
    saveTopClockSize();
  }

  /**
   * This method saves the current top clock text size value in the SharedPreferences and updates
   * the text size of the top clock TextView.
   */
  private void saveTopClockSize() {
    // Saved as a string, because the fragment reads this key with getString and Float.parseFloat.
    // A float stored under this key would make that getString throw ClassCastException.
    preferences.edit().putString("top_clock_text_size", String.valueOf(clockSlider.getValue()))
            .apply();
    TextView topClockTextView =
            fragment.getActivity().findViewById(2131362044);
    // setTextSize(float) takes scaled pixels, so a slider value of 14 gives 14sp.
    topClockTextView.setTextSize(clockSlider.getValue());
  }
}
