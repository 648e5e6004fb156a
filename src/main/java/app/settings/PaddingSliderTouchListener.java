package app.settings;

import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

/**
 * A class that implements the Slider.OnSliderTouchListener interface to handle touch events on a
 * slider UI element. This class fades out the preview LinearLayout when the user starts
 * adjusting the slider's position and fades it back in when the user stops adjusting the position.
 */
public final class PaddingSliderTouchListener implements Slider.OnSliderTouchListener {

  /**
   * The WidgetSettingsFragment instance that this listener is used in.
   */
  private final WidgetSettingsFragment fragment;

  /**
   * Constructs a new PaddingSliderTouchListener instance.
   *
   * @param fragment The WidgetSettingsFragment instance that this listener is used in.
   */
  public PaddingSliderTouchListener(WidgetSettingsFragment fragment) {
    // Only the fragment is kept, and the preview view is looked up again on each touch event.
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
    // The preview is found by id on every call rather than cached. If nothing matches, the next
    // line throws a NullPointerException.
    LinearLayout previewLiner =
            fragment.requireView().findViewById(2131362338);
    // The fade runs asynchronously. A later alpha animation on the same view replaces this one, so
    // a quick release still ends fully visible.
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
