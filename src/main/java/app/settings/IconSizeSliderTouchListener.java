package app.settings;

import com.google.android.material.slider.Slider;

/**
 * Fades the sheet's content (2131362338) out while the icon size slider is dragged, so the preview
 * behind the sheet shows, and back in when it is released.
 */
public final class IconSizeSliderTouchListener implements Slider.OnSliderTouchListener {
  private final WidgetSettingsFragment fragment;

  public IconSizeSliderTouchListener(WidgetSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStartTrackingTouch(Slider slider) {
    fragment.requireView().findViewById(2131362338).animate().alpha(0f);
  }

  @Override
  public void onStopTrackingTouch(Slider slider) {
    fragment.requireView().findViewById(2131362338).animate().alpha(1f);
  }
}
