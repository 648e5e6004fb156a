package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import twelve.weather.mibrahim.R;

/**
 * A fragment for configuring widget settings.
 */
public class WidgetSettingsFragment extends BottomSheetDialogFragment {
    /**
     * The view containing the first preview image for the widget.
     */
    public ImageView firstPreviewImage;

    /**
     * The view containing the second preview image for the widget.
     */
    public ImageView secondPreviewImage;

    /**
     * The view containing the preview of how the widget will look.
     */
    public TextView previewText;

    /**
     * The slider for adjusting the padding of the widget.
     */
    public Slider paddingSlider;

    /**
     * The slider for adjusting the spacing of the widget.
     */
    public Slider spacingSlider;

    /**
     * The slider for adjusting the position of the widget.
     */
    public Slider positionSlider;

    /**
     * The slider for adjusting the analog clock size of the widget.
     */
    public Slider analogSlider;

    /**
     * The slider for adjusting the icon size of the widget.
     */
    public Slider iconSizeSlider;

    /**
     * Initializes the views and event listeners for the fragment.
     *
     * @param view The root view of the fragment layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // One "prefs" file backs every slider here. Each key read below must match the key and the
        // value type its listener writes.
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE);

        // Initialize views
        firstPreviewImage = requireActivity().findViewById(R.id.header_icon);
        previewText = requireActivity().findViewById(R.id.title_view);
        secondPreviewImage = requireActivity().findViewById(R.id.second_preview_image);

        int widgetLayout = getResources().getIdentifier(preferences.getString(
                        "widget_layout_analog",
                        getResources().getResourceEntryName(R.layout.widget_analog20)),
                "layout", "com.example.weather");

        analogSlider = requireView().findViewById(R.id.analog_slider);
        // This size is stored as a string and parsed. A stored value that is not a number makes
        // parseFloat throw NumberFormatException.
        String sliderValueString = preferences.getString("cv12_analog", "80");
        // The Material Slider throws if its value lies outside its range or off its step size, so
        // saved and default values must fit the ranges set in the layout.
        analogSlider.setValue(Float.parseFloat(sliderValueString));
        // Listeners are attached after setValue, so restoring the saved value neither fires them
        // nor writes it back.
        analogSlider.addOnChangeListener(new AnalogSizeSliderChangeListener(this, preferences));
        analogSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        paddingSlider = requireView().findViewById(R.id.padding_slider);
        // Padding, spacing, position and icon size are read with getFloat, while the text sizes
        // below are read as strings. Changing either type breaks the matching listener's key.
        float clockPadding = preferences.getFloat("smallDigital1ClockPaddingNew", 55);
        paddingSlider.setValue(clockPadding);
        paddingSlider.addOnChangeListener(new PaddingSliderChangeListener(this, preferences));
        paddingSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        spacingSlider = requireView().findViewById(R.id.spacing_slider);
        // Negative defaults are allowed and reach setPadding as negative pixel values.
        float Padding = preferences.getFloat("spacing1", -30);
        spacingSlider.setValue(Padding);
        spacingSlider.addOnChangeListener(new SpacingSliderChangeListener(this, preferences));
        spacingSlider.addOnSliderTouchListener(new SpacingSliderTouchListener(this));

        positionSlider = requireView().findViewById(R.id.position_slider);
        float positionPadding = preferences.getFloat("position", -25);
        positionSlider.setValue(positionPadding);
        positionSlider.addOnChangeListener(new PositionSliderChangeListener(this, preferences));
        positionSlider.addOnSliderTouchListener(new PositionSliderTouchListener(this));

        Slider topClockSlider = requireView().findViewById(R.id.top_clock_slider);
        // TopClockSizeChangeListener writes this key with String.valueOf, producing for example
        // "14.0", which parseFloat reads back.
        float topClock = Float.parseFloat(preferences.getString("top_clock_text_size", "14"));
        topClockSlider.setValue(topClock);
        topClockSlider.addOnChangeListener(new TopClockSizeChangeListener(this, preferences, topClockSlider));
        topClockSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        Slider bottomClockSlider = requireView().findViewById(R.id.bottom_clock_slider);
        float bottomClock = Float.parseFloat(preferences.getString("bottom_clock_text_size", "14"));
        bottomClockSlider.setValue(bottomClock);
        bottomClockSlider.addOnChangeListener(new BottomClockSizeListener(this, preferences, bottomClockSlider));
        bottomClockSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        Slider conditionSlider = requireView().findViewById(R.id.condition_slider);
        float condition = Float.parseFloat(preferences.getString("condition_text_size", "14"));
        conditionSlider.setValue(condition);
        conditionSlider.addOnChangeListener(new ConditionSizeListener(this, preferences, conditionSlider));
        conditionSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        Slider humiditySlider = requireView().findViewById(R.id.humidity_slider);
        float humidity = Float.parseFloat(preferences.getString("humidity_text_size", "14"));
        humiditySlider.setValue(humidity);
        humiditySlider.addOnChangeListener(new HumidityTextSizeListener(this, preferences, humiditySlider));
        humiditySlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        Slider citySlider = requireView().findViewById(R.id.city_slider);
        float city = Float.parseFloat(preferences.getString("city_name_size", "12"));
        citySlider.setValue(city);
        citySlider.addOnChangeListener(new CityNameSizeListener(this, preferences, citySlider));
        citySlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        float iconSliderValue = preferences.getFloat("weather_icon_size_value", 50);
        iconSizeSlider = requireView().findViewById(R.id.icon_size_slider);
        iconSizeSlider.setValue(iconSliderValue);
        iconSizeSlider.addOnChangeListener(new IconSizeSliderChangeListener(this, preferences));
        iconSizeSlider.addOnSliderTouchListener(new PaddingSliderTouchListener(this));

        // The same listener class handles both buttons, selected by the last argument
        requireView().findViewById(2131361917).setOnClickListener(
                new SettingsButtonClickListener(this, preferences, 0));

        MaterialButton resetButton = requireView().findViewById(R.id.reset_button_2);
        resetButton.setOnClickListener(new SettingsButtonClickListener(this, preferences, 1));
    }

    /**
     * Inflates the fragment layout.
     *
     * @param inflater           The LayoutInflater object used to inflate the layout.
     * @param container          The ViewGroup container for the fragment.
     * @param savedInstanceState The saved instance state of the fragment.
     * @return The inflated View object.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager. Attaching it here as well would add it twice.
        return inflater.inflate(R.layout.widget_settings_fragment, container, false);
    }
}
