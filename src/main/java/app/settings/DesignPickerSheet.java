package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetails;
import models.Purchase;

/**
 * Bottom sheet of the analog widget's designs, fonts, shapes and number sizes. Its chips and
 * buttons are read by ShapeClickListener, which writes the chosen design to "prefs".
 */
public class DesignPickerSheet extends BottomSheetDialogFragment {
    // Billing: the price label and what the billing service reported.
    public TextView titleView;
    public final List<ProductDetails> buttonList = new ArrayList<>();
    public final List<Purchase> chipList = new ArrayList<>();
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
    private MaterialButton buttonSizeSmall;
    private MaterialButton buttonSizeMedium;
    private MaterialButton buttonSizeLarge;
    private MaterialButton buttonSizeXl;
    private MaterialButton buttonSizeXxl;
    private MaterialButton buttonReset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Closes the sheet, so the configure screen it restarts is not covered by it. */
    public void applyPendingChanges() {
        dismiss();
    }

    /** The sheet's state, handed to the configure screen under "saved_state". */
    public void saveState(Bundle outState) {
        onSaveInstanceState(outState);
    }

    public static Context getContext(DesignPickerSheet sheet) {
        return sheet.requireContext();
    }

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
