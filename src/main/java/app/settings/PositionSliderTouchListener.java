package app.settings;

import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

/**
 * A class that implements the Slider.OnSliderTouchListener interface to handle touch events on a
 * slider UI element. This class fades out the preview LinearLayout when the user starts
 * adjusting the slider's position and fades it back in when the user stops adjusting the position.
 */
public final class PositionSliderTouchListener implements Slider.OnSliderTouchListener {

  /**
   * The WidgetSettingsFragment instance that this listener is used in.
   */
  private final WidgetSettingsFragment fragment;

  /**
   * Constructs a new PositionSliderTouchListener instance.
   *
   * @param fragment The WidgetSettingsFragment instance that this listener is used in.
   */
  public PositionSliderTouchListener(WidgetSettingsFragment fragment) {
    // Only the fragment is stored, and the preview view is resolved again for each touch event.
    this.fragment = fragment;
  }

  /**
   * Called when the user starts adjusting the slider's position. Fades out the preview
   * LinearLayout.
   *
   * @param slider The Slider UI element that triggered the touch event.
   */
  @Override
  public void onStartTrackingTouch(Slider slider) {
    fadeOut();
  }

  /**
   * Called when the user stops adjusting the slider's position. Fades in the preview
   * LinearLayout.
   *
   * @param slider The Slider UI element that triggered the touch event.
   */
  @Override
  public void onStopTrackingTouch(Slider slider) {
    fadeIn();
  }

  /**
   * Fades out the preview LinearLayout.
   */
  private void fadeOut() {
    // The preview is fetched by id on every call rather than kept. If the id matches no view, the
    // next line throws a NullPointerException.
    LinearLayout previewLiner =
            fragment.requireView().findViewById(2131362338);
    // The fade is asynchronous. Another alpha animation on the same view replaces it, so pressing
    // and releasing quickly still leaves the preview fully visible.
    previewLiner.animate().alpha(0f);
  }

  /**
   * Fades in the preview LinearLayout.
   */
  private void fadeIn() {
    LinearLayout previewLiner =
            fragment.requireView().findViewById(2131362338);
    previewLiner.animate().alpha(1f);
  }
}
