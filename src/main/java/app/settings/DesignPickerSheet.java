/*
 * Builds the analog design sheet from its layout and wires it up. It looks up every chip and size
 * button into fields, restores the last checked design, shape and number size from "prefs", and
 * gives each design chip a ShapeClickListener whose kind depends on whether premium is unlocked.
 * ShapeClickListener reads these views back, either from the public fields or through the static
 * getters, so the fields must be filled before any of them can be clicked. It also opens its own
 * billing connection, which fills priceView, products and purchases, and a tap on priceView starts
 * the purchase.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;
import twelve.weather.mibrahim.R;

/**
 * Bottom sheet of the analog widget's designs, fonts, shapes and number sizes. Its chips and
 * buttons are read by ShapeClickListener, which writes the chosen design to "prefs".
 */
public class DesignPickerSheet extends BottomSheetDialogFragment {
    // Billing: the price label and what the billing service reported.
    public TextView priceView;
    /**
     * Filled through the MultiCallback of kind 24 created in onViewCreated; the sheet itself only
     * creates the lists and never reads them.
     */
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    /**
     * Public chips are read directly by code outside the sheet; the private ones below are reached
     * only through the static getters.
     */
    public Chip chipPresetOne;
    public Chip chipPresetTwo;
    public Chip chipPresetThree;
    public Chip chipHandwritten;
    public Chip chipMonospace;
    public Chip chipRounded;
    public Chip chipSansSerif;
    public Chip chipSlab;
    public Chip chipCondensed;
    public Chip chipAnalogShape;
    public Chip chipAnimatedB;
    public Chip chipDigitalFive;
    public Chip chipDigitalSix;
    /**
     * Null until onViewCreated assigns it, like every view field here.
     */
    private Chip chipFlat;
    private Chip chipDigitalOne;
    private Chip chipDigitalTwo;
    private Chip chipDigitalThree;
    private Chip chipDigitalFour;
    private Chip chipAnalogBold;
    private Chip chipAnalogRound;
    private Chip chipAnalogSquare;
    private Chip chipAnalogThin;
    private Chip chipAnimatedA;
    private Chip chipAnimatedC;
    private Chip chipAnimatedD;
    private Chip chipAnimatedE;
    private Chip chipAnimatedF;
    private Chip chipAnimatedG;
    private Chip chipAnimatedH;
    private Chip chipAnimatedI;
    private Chip chipAnimatedJ;
    private Chip chipAnimatedK;
    private Chip chipAnimatedL;
    private Chip chipAnimatedM;
    /**
     * Number size buttons of the big_numbers_group toggle group; their ids are what
     * "bigNumbers_toggle_group_checked_analog" stores.
     */
    private MaterialButton buttonSizeSmall;
    private MaterialButton buttonSizeMedium;
    private MaterialButton buttonSizeLarge;
    private MaterialButton buttonSizeXl;
    private MaterialButton buttonSizeXxl;
    private MaterialButton buttonReset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the bottom sheet dialog adds the view itself.
        return inflater.inflate(R.layout.design_picker_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Mode 0 is Context.MODE_PRIVATE, and "prefs" is the same file ShapeClickListener writes
        // the chosen design to.
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        // All lookups must finish before the listeners below are attached, since those listeners
        // read these fields.
        priceView = view.findViewById(R.id.design_price);
        chipPresetOne = view.findViewById(R.id.design_group_analog_02ae);
        chipPresetTwo = view.findViewById(R.id.design_group_analog_00d6);
        chipPresetThree = view.findViewById(R.id.design_group_analog_02af);
        chipFlat = view.findViewById(R.id.design_group_analog_00e2);
        chipDigitalOne = view.findViewById(R.id.design_group_analog_02e0);
        chipDigitalTwo = view.findViewById(R.id.design_group_analog_02df);
        chipDigitalThree = view.findViewById(R.id.design_group_analog_0252);
        chipDigitalFour = view.findViewById(R.id.design_group_analog_01c4);
        chipSansSerif = view.findViewById(R.id.design_group_analog_02b1);
        chipMonospace = view.findViewById(R.id.design_group_analog_0362);
        chipRounded = view.findViewById(R.id.design_group_analog_0363);
        chipSlab = view.findViewById(R.id.design_group_analog_0364);
        chipCondensed = view.findViewById(R.id.design_group_analog_0366);
        chipHandwritten = view.findViewById(R.id.design_group_analog_0365);
        // The size buttons share the toggle group restored below from
        // "bigNumbers_toggle_group_checked_analog".
        buttonSizeSmall = view.findViewById(R.id.bigNumbers_toggle_group_analog_01be);
        buttonSizeMedium = view.findViewById(R.id.bigNumbers_toggle_group_analog_028d);
        buttonSizeLarge = view.findViewById(R.id.bigNumbers_toggle_group_analog_028e);
        buttonSizeXl = view.findViewById(R.id.bigNumbers_toggle_group_analog_029c);
        buttonSizeXxl = view.findViewById(R.id.bigNumbers_toggle_group_analog_036b);
        buttonReset = view.findViewById(R.id.bigNumbers_toggle_group_analog_022a);
        // Shape and animated chips, part of the shape_group restored below.
        chipAnalogBold = view.findViewById(R.id.auto_wallpaper_state_analog_02e2);
        chipAnalogRound = view.findViewById(R.id.shape_toggle_group_analog_0066);
        chipAnalogSquare = view.findViewById(R.id.shape_toggle_group_analog_02b0);
        chipAnalogThin = view.findViewById(R.id.shape_toggle_group_analog_02f7);
        chipAnalogShape = view.findViewById(R.id.shape_toggle_group_analog_01dc);
        chipAnimatedA = view.findViewById(R.id.shape_toggle_group_analog_006a);
        chipAnimatedB = view.findViewById(R.id.shape_toggle_group_analog_006b);
        chipAnimatedC = view.findViewById(R.id.shape_toggle_group_analog_006e);
        chipAnimatedD = view.findViewById(R.id.shape_toggle_group_analog_006c);
        chipAnimatedE = view.findViewById(R.id.shape_toggle_group_analog_006d);
        chipAnimatedF = view.findViewById(R.id.shape_toggle_group_analog_0293);
        chipAnimatedG = view.findViewById(R.id.shape_toggle_group_analog_0294);
        chipAnimatedH = view.findViewById(R.id.shape_toggle_group_analog_0292);
        chipAnimatedI = view.findViewById(R.id.shape_toggle_group_analog_0297);
        chipAnimatedJ = view.findViewById(R.id.shape_toggle_group_analog_0290);
        chipAnimatedK = view.findViewById(R.id.shape_toggle_group_analog_0295);
        chipAnimatedL = view.findViewById(R.id.shape_toggle_group_analog_0296);
        chipAnimatedM = view.findViewById(R.id.shape_toggle_group_analog_028f);
        chipDigitalFive = view.findViewById(R.id.shape_toggle_group_analog_02e1);
        chipDigitalSix = view.findViewById(R.id.shape_toggle_group_analog_02f9);
        // Each group shows the choice stored last; the stored values are the ids of these views.
        ((ChipGroup) view.findViewById(R.id.design_group)).check(preferences.getInt("design_group_checked_analog", R.id.design_group_analog_02ae));
        ((ChipGroup) view.findViewById(R.id.shape_group)).check(preferences.getInt("shape_toggle_group_checked_analog", View.NO_ID));
        // The saved value is a view id. NO_ID means nothing was chosen, and then the toggle group
        // is left as the layout inflated it.
        int bigNumbers = preferences.getInt("bigNumbers_toggle_group_checked_analog", View.NO_ID);
        if (bigNumbers != View.NO_ID) {
            ((MaterialButtonToggleGroup) view.findViewById(R.id.big_numbers_group)).check(bigNumbers);
        }

        // A design chip forces the shape its design needs. Premium designs only say they are
        // locked (kind 2) until a purchase sets analogshape_clickable_state.
        boolean unlocked = preferences.getBoolean("analogshape_clickable_state", false);
        // Free designs always get their own kind: presets 4, 5 and 6, sans serif 7 and slab 10.
        // The kind numbers follow the listener, not the order of the chips.
        chipPresetOne.setOnClickListener(new ShapeClickListener(this, preferences, 4));
        chipPresetThree.setOnClickListener(new ShapeClickListener(this, preferences, 5));
        chipPresetTwo.setOnClickListener(new ShapeClickListener(this, preferences, 6));
        chipSansSerif.setOnClickListener(new ShapeClickListener(this, preferences, 7));
        chipSlab.setOnClickListener(new ShapeClickListener(this, preferences, 10));
        // Locked premium fonts all share kind 2 and only gain their own kind, 8, 9, 11 or 0, when
        // analogshape_clickable_state is true.
        chipMonospace.setOnClickListener(new ShapeClickListener(this, preferences, unlocked ? 8 : 2));
        chipRounded.setOnClickListener(new ShapeClickListener(this, preferences, unlocked ? 9 : 2));
        chipCondensed.setOnClickListener(new ShapeClickListener(this, preferences, unlocked ? 11 : 2));
        chipHandwritten.setOnClickListener(new ShapeClickListener(this, preferences, unlocked ? 0 : 2));
        // When unlocked, these views keep no click listener from the sheet and behave only as
        // members of their groups.
        if (!unlocked) {
            // Thirteen premium controls, including two size buttons and the reset button, are
            // given kind 1 while locked; the other chips and buttons are left without a listener
            // of the sheet.
            for (View premium : new View[]{buttonSizeLarge, buttonSizeXxl, buttonReset, chipAnalogRound, chipAnalogSquare,
                    chipAnimatedA, chipAnimatedB, chipAnimatedC, chipAnimatedD, chipAnimatedE, chipAnimatedI, chipAnimatedK,
                    chipAnimatedM}) {
                premium.setOnClickListener(new ShapeClickListener(this, preferences, 1));
            }
        }
        // Kind 3 belongs to the apply button, the one that commits the choice.
        view.findViewById(R.id.design_apply).setOnClickListener(new ShapeClickListener(this, preferences, 3));
        // The billing service shows the price here; a tap on it starts the purchase.
        BillingConnector billing = new BillingConnector(new MultiCallback(24, this));
        // priceView is assigned above before connect, because the callbacks write the price into
        // it.
        billing.connect();
        // The lambda holds on to this connection, so the purchase goes through the same connection
        // whose callbacks update this sheet.
        priceView.setOnClickListener(v -> billing.launchPurchase(requireActivity(), "sample_prem_weather"));
    }

    /** Closes the sheet, so the configure screen it restarts is not covered by it. */
    public void applyPendingChanges() {
        // dismiss removes the sheet, so whatever the caller starts next is not shown behind it.
        dismiss();
    }

    /** The sheet's state, handed to the configure screen under "saved_state". */
    public void saveState(Bundle outState) {
        // Passes through DialogFragment.onSaveInstanceState, which stores the dialog's state in
        // outState.
        onSaveInstanceState(outState);
    }

    /**
     * requireContext throws IllegalStateException when the sheet is not attached, so callers must
     * use this only while the sheet is shown.
     */
    public static Context getContext(DesignPickerSheet sheet) {
        return sheet.requireContext();
    }

    /**
     * These static accessors give other classes the private chips and buttons; each returns null
     * if called before onViewCreated.
     */
    public static Chip getChipFlat(DesignPickerSheet sheet) {
        return sheet.chipFlat;
    }

    public static Chip getChipDigitalOne(DesignPickerSheet sheet) {
        return sheet.chipDigitalOne;
    }

    public static Chip getChipDigitalTwo(DesignPickerSheet sheet) {
        return sheet.chipDigitalTwo;
    }

    public static Chip getChipDigitalThree(DesignPickerSheet sheet) {
        return sheet.chipDigitalThree;
    }

    public static Chip getChipDigitalFour(DesignPickerSheet sheet) {
        return sheet.chipDigitalFour;
    }

    public static Chip getChipAnalogBold(DesignPickerSheet sheet) {
        return sheet.chipAnalogBold;
    }

    public static Chip getChipAnalogRound(DesignPickerSheet sheet) {
        return sheet.chipAnalogRound;
    }

    public static Chip getChipAnalogSquare(DesignPickerSheet sheet) {
        return sheet.chipAnalogSquare;
    }

    public static Chip getChipAnalogThin(DesignPickerSheet sheet) {
        return sheet.chipAnalogThin;
    }

    public static Chip getChipAnimatedA(DesignPickerSheet sheet) {
        return sheet.chipAnimatedA;
    }

    public static Chip getChipAnimatedC(DesignPickerSheet sheet) {
        return sheet.chipAnimatedC;
    }

    public static Chip getChipAnimatedD(DesignPickerSheet sheet) {
        return sheet.chipAnimatedD;
    }

    public static Chip getChipAnimatedE(DesignPickerSheet sheet) {
        return sheet.chipAnimatedE;
    }

    public static Chip getChipAnimatedF(DesignPickerSheet sheet) {
        return sheet.chipAnimatedF;
    }

    public static Chip getChipAnimatedG(DesignPickerSheet sheet) {
        return sheet.chipAnimatedG;
    }

    public static Chip getChipAnimatedH(DesignPickerSheet sheet) {
        return sheet.chipAnimatedH;
    }

    public static Chip getChipAnimatedI(DesignPickerSheet sheet) {
        return sheet.chipAnimatedI;
    }

    public static Chip getChipAnimatedJ(DesignPickerSheet sheet) {
        return sheet.chipAnimatedJ;
    }

    public static Chip getChipAnimatedK(DesignPickerSheet sheet) {
        return sheet.chipAnimatedK;
    }

    public static Chip getChipAnimatedL(DesignPickerSheet sheet) {
        return sheet.chipAnimatedL;
    }

    public static Chip getChipAnimatedM(DesignPickerSheet sheet) {
        return sheet.chipAnimatedM;
    }

    /**
     * The size buttons are exposed the same way as the chips, one getter per field.
     */
    public static MaterialButton getButtonSizeSmall(DesignPickerSheet sheet) {
        return sheet.buttonSizeSmall;
    }

    public static MaterialButton getButtonSizeMedium(DesignPickerSheet sheet) {
        return sheet.buttonSizeMedium;
    }

    public static MaterialButton getButtonSizeLarge(DesignPickerSheet sheet) {
        return sheet.buttonSizeLarge;
    }

    public static MaterialButton getButtonSizeXl(DesignPickerSheet sheet) {
        return sheet.buttonSizeXl;
    }

    public static MaterialButton getButtonSizeXxl(DesignPickerSheet sheet) {
        return sheet.buttonSizeXxl;
    }

    public static MaterialButton getButtonReset(DesignPickerSheet sheet) {
        return sheet.buttonReset;
    }
}
