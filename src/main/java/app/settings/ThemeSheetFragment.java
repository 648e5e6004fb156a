/*
 * Shows the font options for one widget text. It turns the "origin_font_style" argument into a key
 * prefix and restores the font type group from "<prefix>_font_type_chosen_switch". It also keeps
 * the shared "styling" switch stored as "positive" or "negative". Each child of the options row
 * gets a FontOptionClickListener with its action code, and the public buttons and slider are what
 * those listeners use. Billing connects with tag 25 each time the view is made.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;
import twelve.weather.mibrahim.R;

/**
 * Bottom sheet of the font options (typeface, type, shadow) of one text of the analog widget; the
 * argument "origin_font_style" says which text (1 temperature, 2 description, 3 top clock, 4 date).
 * FontOptionClickListener acts on its controls.
 */
public class ThemeSheetFragment extends BottomSheetDialogFragment {
    // The text each origin_font_style names, as the prefix of its keys.
    private static final String[] TARGETS = {"temperature", "temperature", "description", "top_clock", "bottom_clock"};
    // FontOptionClickListener's action for each font option, in layout order; 11 is Apply.
    private static final int[] FONT_ACTIONS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18};

    // Billing: what the billing service reported.
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();

    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public MaterialButton thirdButton;
    public MaterialButton fourthButton;
    public Slider shadowSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.theme_sheet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        // A missing bundle or key falls back to 1, the temperature text.
        int origin = getArguments() == null ? 1 : getArguments().getInt("origin_font_style", 1);
        // Values outside 1-4 use index 0, whose prefix is also temperature. For example, origin 3
        // gives "top_clock" and origin 7 gives "temperature".
        String target = TARGETS[origin >= 1 && origin <= 4 ? origin : 0];
        firstButton = view.findViewById(R.id.text_dialog);
        secondButton = view.findViewById(R.id.stroke_dialog);
        thirdButton = view.findViewById(R.id.shadow_dialog);
        fourthButton = view.findViewById(R.id.all_dialog);
        shadowSlider = view.findViewById(R.id.shadow_slider);
        ((MaterialButtonToggleGroup) view.findViewById(R.id.font_type_group))
                .check(preferences.getInt(target + "_font_type_chosen_switch", R.id.text_dialog));

        // Apply saves the type and the shadow only while custom styling is on.
        SwitchMaterial styling = view.findViewById(R.id.styling_switch);
        // Anything but the exact string "positive", including the "negative" default, leaves the
        // switch off.
        styling.setChecked(preferences.getString("styling", "negative").equals("positive"));
        // The switch writes straight away with apply(), without waiting for Apply. Its key has no
        // target prefix, so it is shared by all four texts.
        styling.setOnCheckedChangeListener((button, isChecked) ->
                preferences.edit().putString("styling", isChecked ? "positive" : "negative").apply());

        LinearLayout options = view.findViewById(R.id.font_options);
        // Children are bound by position: child i gets FONT_ACTIONS[i], so child 11 gets 12. The
        // layout needs at least 18 children, or getChildAt returns null and setOnClickListener
        // throws.
        for (int i = 0; i < FONT_ACTIONS.length; i++) {
            options.getChildAt(i).setOnClickListener(new FontOptionClickListener(this, preferences, FONT_ACTIONS[i]));
        }
        // Apply gets code 11, the one left out of FONT_ACTIONS.
        view.findViewById(R.id.font_apply).setOnClickListener(new FontOptionClickListener(this, preferences, 11));
        // The connector is not kept, so nothing in this sheet starts a purchase. Tag 25 identifies
        // this sheet to MultiCallback.
        new BillingConnector(new MultiCallback(25, this)).connect();
    }
}
