package app.settings;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;
import twelve.weather.mibrahim.R;

/**
 * A class that implements the Slider.OnChangeListener interface to handle changes in the spacing
 * slider UI element. This class saves the spacing value and applies the padding to the preview
 * text UI element based on the spacing value and the selected widget layout.
 */
public final class SpacingSliderChangeListener implements Slider.OnChangeListener {

  /**
   * The WidgetSettingsFragment instance that this listener is used in.
   */
  private final WidgetSettingsFragment fragment;

  /**
   * The SharedPreferences object used to save and load preferences.
   */
  private final SharedPreferences preferences;

  /**
   * Constructs a new SpacingSliderChangeListener instance.
   *
   * @param fragment    The WidgetSettingsFragment instance that this listener is used in.
   * @param preferences The SharedPreferences object used to save and load preferences.
   */
  public SpacingSliderChangeListener(WidgetSettingsFragment fragment,
                                     SharedPreferences preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  /**
   * Called when the slider's value changes. Saves the spacing value and applies the
   * padding to the preview text UI element based on the spacing value.
   *
   * @param slider   The Slider UI element that triggered the change event.
   * @param progress The new slider value.
   * @param fromUser True if the event was triggered by the user, false otherwise.
   */
  @Override
  public void onValueChange(Slider slider, float progress, boolean fromUser) {
    // The progress argument is ignored and the value is read again from fragment.spacingSlider, so
    // this listener only ever saves that slider's value.
    saveSpacing();
  }

  /**
   * Saves the current spacing value in the SharedPreferences and applies the padding based on the
   * selected widget layout.
   */
  private void saveSpacing() {
    // Stored as a float under "spacing1", the key the fragment reads back with a default of -30.
    // Padding later truncates toward zero, so -30.7 becomes -30 pixels.
    float progress = fragment.spacingSlider.getValue();
    preferences.edit().putFloat("spacing1", progress).apply();

    // Each check resolves the saved layout name to a layout id. With nothing saved, the default
    // name is that of layout R.layout.widget_analog20, so the bottom-padding branch applies. A name that no
    // longer resolves gives 0, matches no branch and leaves the padding unchanged.
    if (fragment.requireContext().getResources().getIdentifier(preferences.getString(
                    "widget_layout_analog",
                    fragment.requireContext().getResources().getResourceEntryName(
                            R.layout.widget_analog20)),
            "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog06) {
      // Only one side gets the spacing and the other three are set to 0, replacing any earlier
      // padding on the preview text.
      fragment.previewText.setPadding(0, (int) progress, 0, 0);
    }
    if (fragment.requireContext().getResources().getIdentifier(preferences.getString(
                    "widget_layout_analog",
                    fragment.requireContext().getResources().getResourceEntryName(
                            R.layout.widget_analog20)),
            "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog20) {
      fragment.previewText.setPadding(0, 0, 0, (int) progress);
    }
    // The compared ids all differ, so at most one branch runs. These five layouts all take the
    // spacing as left padding.
    if (fragment.requireContext().getResources().getIdentifier(preferences.getString(
                    "widget_layout_analog",
                    fragment.requireContext().getResources().getResourceEntryName(
                            R.layout.widget_analog20)),
            "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog17 ||
            fragment.requireContext().getResources().getIdentifier(preferences.getString(
                            "widget_layout_analog",
                            fragment.requireContext().getResources().getResourceEntryName(
                                    R.layout.widget_analog20)),
                    "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog09 ||
            fragment.requireContext().getResources().getIdentifier(preferences.getString(
                            "widget_layout_analog",
                            fragment.requireContext().getResources().getResourceEntryName(
                                    R.layout.widget_analog20)),
                    "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog10 ||
            fragment.requireContext().getResources().getIdentifier(preferences.getString(
                            "widget_layout_analog",
                            fragment.requireContext().getResources().getResourceEntryName(
                                    R.layout.widget_analog20)),
                    "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog12 ||
            fragment.requireContext().getResources().getIdentifier(preferences.getString(
                            "widget_layout_analog",
                            fragment.requireContext().getResources().getResourceEntryName(
                                    R.layout.widget_analog20)),
                    "layout", fragment.requireContext().getPackageName()) == R.layout.widget_analog11) {
      fragment.previewText.setPadding((int) progress, 0, 0, 0);
    }

  }
}
