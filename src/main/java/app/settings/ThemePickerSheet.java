package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetails;
import models.Purchase;

/**
 * Bottom sheet of the analog widget's colour themes: wallpaper swatches for the background and the
 * two foreground groups, the automatic-colour switches, the animated designs and the background
 * and text themes. AnalogPresetClickListener acts on its buttons.
 */
public class ThemePickerSheet extends BottomSheetDialogFragment {
    // Billing: the price label and what the billing service reported.
    public TextView titleText;
    public final List<Purchase> itemListA = new ArrayList<>();
    public final List<ProductDetails> itemListB = new ArrayList<>();

    public ImageView logoImage;
    public TextView infoText;
    public TextView clockView;

    // The automatic (wallpaper) colour switch of each group.
    public SwitchMaterial analogResetButton1;
    public SwitchMaterial analogResetButton2;
    public SwitchMaterial analogResetButton3;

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
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
