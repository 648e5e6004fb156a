/*
 * Wires the settings page's buttons to the screens they open. Colour buttons start
 * ColorPickerActivity with an "origin" extra, tap-target buttons start SettingsActivityList with a
 * "widget_click_action_origin" extra, and the back button goes to app.alert.ActionClickListener.
 * Each pair of arrays is matched by index.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import twelve.weather.mibrahim.R;

/**
 * The settings page of the analog configure screen: the colour each ColorPickerActivity origin
 * edits and the app each widget tap target opens (SettingsActivityList). Its back button
 * (app.alert.ActionClickListener case 25) pops it off the back stack.
 */
public class SettingsFragment extends Fragment {
    // Each colour button and the ColorPickerActivity origin it opens.
    private static final int[] COLOR_BUTTONS = {R.id.color_back1, R.id.color_back2, R.id.color_back3, R.id.color_back4,
            R.id.color_back5, R.id.color_back6, R.id.color_back7, R.id.color_digital_background,
            R.id.color_digital_digit1, R.id.color_digital_digit2, R.id.color_digital_week, R.id.color_icons};
    /**
     * Must have the same length and order as COLOR_BUTTONS. For example, index 7,
     * color_digital_background, opens the picker with origin "digital_background". A shorter array
     * throws ArrayIndexOutOfBoundsException in onViewCreated.
     */
    private static final String[] COLOR_ORIGINS = {"back1Button", "back2Button", "back3Button", "back4Button",
            "back5Button", "back6Button", "back7Button", "digital_background", "digital_digital1", "digital_digital2",
            "digital_week_text", "iconsColor"};
    // Each tap-target button and the SettingsActivityList origin it opens.
    private static final int[] CLICK_BUTTONS = {R.id.click_main, R.id.click_top_date, R.id.click_bottom_date};
    /**
     * Matched by index to CLICK_BUTTONS, so click_top_date sends "top_date_click".
     */
    private static final String[] CLICK_ORIGINS = {"main_click", "top_date_click", "bottom_date_click"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One Intent is built per button inside the loop, so each lambda holds its own effectively
        // final intent with the right origin.
        for (int i = 0; i < COLOR_BUTTONS.length; i++) {
            // The target is named by class name string, so renaming ColorPickerActivity requires
            // changing this string too.
            Intent intent = new Intent().setClassName(requireContext(), "twelve.weather.mibrahim.ColorPickerActivity")
                    .putExtra("origin", COLOR_ORIGINS[i]);
            // The Intent is built once when the view is created and reused on every tap.
            view.findViewById(COLOR_BUTTONS[i]).setOnClickListener(v -> startActivity(intent));
        }
        for (int i = 0; i < CLICK_BUTTONS.length; i++) {
            Intent intent = new Intent().setClassName(requireContext(), "twelve.weather.mibrahim.SettingsActivityList")
                    .putExtra("widget_click_action_origin", CLICK_ORIGINS[i]);
            view.findViewById(CLICK_BUTTONS[i]).setOnClickListener(v -> startActivity(intent));
        }
        // Case 25 of the shared action listener is given this fragment, the one it pops off the
        // back stack.
        view.findViewById(R.id.settings_back).setOnClickListener(new app.alert.ActionClickListener(25, this));
    }
}
