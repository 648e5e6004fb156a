/*
 * Shows the analog widget's theme choices in a bottom sheet. When the view is created it binds
 * every control to a public field and restores each switch and toggle group from the "prefs"
 * SharedPreferences. It then tints the eighteen swatches with the stored wallpaper colours and
 * wires the swatches, Apply and native-off buttons to an AnalogPresetClickListener, each with its
 * own action code. The public fields are the state those listeners reach through the fragment.
 * Billing connects again each time the view is made, and a tap on the price label starts the
 * purchase.
 */
package app.settings;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;
import twelve.weather.mibrahim.R;

/**
 * Bottom sheet of the analog widget's colour themes: wallpaper swatches for the background and the
 * two foreground groups, the automatic-colour switches, the animated designs and the background
 * and text themes. AnalogPresetClickListener acts on its buttons.
 */
public class ThemePickerSheet extends BottomSheetDialogFragment {
    // Billing: the price label and what the billing service reported.
    public TextView priceText;
    /**
     * These lists are never written in this class; they start empty for each new fragment
     * instance.
     */
    public final List<Purchase> purchases = new ArrayList<>();
    public final List<ProductDetails> products = new ArrayList<>();

    /**
     * The view fields are set in onViewCreated and stay null before the view exists.
     */
    public ImageView logoImage;
    public TextView infoText;
    public TextView clockView;

    // The automatic (wallpaper) colour switch of each group.
    public SwitchMaterial autoWallpaperSwitch;
    public SwitchMaterial autoWallpaperSwitch1;
    public SwitchMaterial autoWallpaperSwitch2;

    /**
     * The suffix 1, 2 or 3 follows the id families analog, analog1 and analog2. These are restored
     * into background_swatches, digit1_swatches and digit2_swatches.
     */
    public MaterialButton vibrantButton1, vibrantLightButton1, vibrantDarkButton1;
    public MaterialButton mutedButton1, mutedLightButton1, mutedDarkButton1;
    public MaterialButton vibrantButton2, vibrantLightButton2, vibrantDarkButton2;
    public MaterialButton mutedButton2, mutedLightButton2, mutedDarkButton2;
    public MaterialButton vibrantButton3, vibrantLightButton3, vibrantDarkButton3;
    public MaterialButton mutedButton3, mutedLightButton3, mutedDarkButton3;
    public MaterialButton animatedDesignButton1, animatedDesignButton2, animatedDesignButton3;
    public MaterialButton backgroundThemeButton1, backgroundThemeButton2, backgroundThemeButton3;
    public MaterialButton textsThemeButton1, textsThemeButton2, textsThemeButton3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.theme_picker_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Mode 0 is MODE_PRIVATE. The other sheets open the same "prefs" file, so a value stored
        // through one sheet is read by the others.
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        priceText = view.findViewById(R.id.theme_price);
        logoImage = view.findViewById(R.id.theme_logo);
        infoText = view.findViewById(R.id.theme_info);
        clockView = view.findViewById(R.id.theme_clock);
        autoWallpaperSwitch = view.findViewById(R.id.auto_wallpaper_state_analog_008d);
        autoWallpaperSwitch1 = view.findViewById(R.id.auto_wallpaper_state_analog1_008e);
        autoWallpaperSwitch2 = view.findViewById(R.id.auto_wallpaper_state_analog2_008f);
        // Swatches in the order of AnalogPresetClickListener's codes 0-5, 7-12 and 13-18.
        MaterialButton[] swatches = {
                vibrantButton1 = view.findViewById(R.id.wallpaper_color_analog_03d8),
                vibrantLightButton1 = view.findViewById(R.id.wallpaper_color_analog_03de),
                vibrantDarkButton1 = view.findViewById(R.id.wallpaper_color_analog_03db),
                mutedButton1 = view.findViewById(R.id.wallpaper_color_analog_0274),
                mutedLightButton1 = view.findViewById(R.id.wallpaper_color_analog_027a),
                mutedDarkButton1 = view.findViewById(R.id.wallpaper_color_analog_0277),
                vibrantButton2 = view.findViewById(R.id.wallpaper_color_analog1_03d9),
                vibrantLightButton2 = view.findViewById(R.id.wallpaper_color_analog1_03df),
                vibrantDarkButton2 = view.findViewById(R.id.wallpaper_color_analog1_03dc),
                mutedButton2 = view.findViewById(R.id.wallpaper_color_analog1_0275),
                mutedLightButton2 = view.findViewById(R.id.wallpaper_color_analog1_027b),
                mutedDarkButton2 = view.findViewById(R.id.wallpaper_color_analog1_0278),
                vibrantButton3 = view.findViewById(R.id.wallpaper_color_analog2_03da),
                vibrantLightButton3 = view.findViewById(R.id.wallpaper_color_analog2_03e0),
                vibrantDarkButton3 = view.findViewById(R.id.wallpaper_color_analog2_03dd),
                mutedButton3 = view.findViewById(R.id.wallpaper_color_analog2_0276),
                mutedLightButton3 = view.findViewById(R.id.wallpaper_color_analog2_027c),
                mutedDarkButton3 = view.findViewById(R.id.wallpaper_color_analog2_0279)};
        // The animated-design, background-theme and text-theme buttons get no click listener in
        // this method; only their fields are set.
        animatedDesignButton1 = view.findViewById(R.id.clock);
        animatedDesignButton2 = view.findViewById(R.id.number);
        animatedDesignButton3 = view.findViewById(R.id.surface);
        backgroundThemeButton1 = view.findViewById(R.id.background_theme_dark_chosen);
        backgroundThemeButton2 = view.findViewById(R.id.background_theme_automatic_chosen);
        backgroundThemeButton3 = view.findViewById(R.id.background_theme_white_chosen);
        textsThemeButton1 = view.findViewById(R.id.view_03a4);
        textsThemeButton2 = view.findViewById(R.id.texts_theme_black_chosen);
        textsThemeButton3 = view.findViewById(R.id.view_03a5);

        // Each control shows the choice stored last; the stored values are the ids of these views.
        autoWallpaperSwitch.setChecked(preferences.getBoolean("auto_wallpaper_analog", false));
        autoWallpaperSwitch1.setChecked(preferences.getBoolean("auto_wallpaper_analog1", false));
        autoWallpaperSwitch2.setChecked(preferences.getBoolean("auto_wallpaper_analog2", false));
        // check skips NO_ID and 0, so a group with nothing stored keeps whatever checked state the
        // layout gives it.
        check(view, R.id.background_swatches, preferences.getInt("wallpaper_chosen_color_analog", View.NO_ID));
        check(view, R.id.digit1_swatches, preferences.getInt("wallpaper_chosen_color_analog1", View.NO_ID));
        check(view, R.id.digit2_swatches, preferences.getInt("wallpaper_chosen_color_analog2", View.NO_ID));
        check(view, R.id.native_group, preferences.getInt("native_coloring_switch_state", View.NO_ID));
        check(view, R.id.background_theme_group, preferences.getInt("background_theme_chosen_switch", View.NO_ID));
        check(view, R.id.texts_theme_group, preferences.getInt("texts_theme_chosen_switch", View.NO_ID));

        // The array is indexed with i % 6, so each of the three groups repeats the same six
        // colours. For example, swatches 0, 6 and 12 all show wallpaper_vibrant.
        String[] wallpaperKeys = {"wallpaper_vibrant", "wallpaper_vibrant_light", "wallpaper_vibrant_dark",
                "wallpaper_muted", "wallpaper_muted_light", "wallpaper_muted_dark"};
        // Color.parseColor throws on a stored string that is not a colour, and that ends view
        // creation. A colour not stored yet falls back to "#ffffff".
        for (int i = 0; i < swatches.length; i++) {
            // Each swatch shows the wallpaper colour it copies.
            swatches[i].setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                    preferences.getString(wallpaperKeys[i % 6], "#ffffff"))));
            // Code 6 is skipped, so i 0-5 keep their value and i 6-17 add one. For example, swatch
            // 6 (vibrantButton2) gets 7 and swatch 17 (mutedDarkButton3) gets 18.
            swatches[i].setOnClickListener(new AnalogPresetClickListener(this, preferences, i < 6 ? i : i + 1));
        }
        // Apply takes code 6, the one gap in the swatch codes.
        view.findViewById(R.id.theme_apply).setOnClickListener(new AnalogPresetClickListener(this, preferences, 6));
        // Native-off takes code 19, the first code after the last swatch code of 18.
        view.findViewById(R.id.native_off).setOnClickListener(new AnalogPresetClickListener(this, preferences, 19));
        // The billing service shows the price here; a tap on it starts the purchase.
        BillingConnector billing = new BillingConnector(new MultiCallback(21, this));
        // A new connector is built and connected on every onViewCreated, so recreating the view
        // connects again.
        billing.connect();
        // The lambda keeps the local connector, so the purchase goes through the same connection.
        // requireActivity throws if the fragment is detached when the label is tapped.
        priceText.setOnClickListener(v -> billing.launchPurchase(requireActivity(), "sample_prem_weather"));
    }

    /**
     * Checks buttonId inside the toggle group groupId. NO_ID is the getInt fallback, and 0 is
     * never a resource id, so both mean nothing was stored.
     */
    private static void check(View view, int groupId, int buttonId) {
        if (buttonId != View.NO_ID && buttonId != 0) {
            ((MaterialButtonToggleGroup) view.findViewById(groupId)).check(buttonId);
        }
    }
}
