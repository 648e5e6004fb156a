package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetails;
import models.Purchase;

/**
 * Bottom sheet of the font options (typeface, shadow, stroke) of one text of the analog widget; the
 * argument "origin_font_style" says which text. FontOptionClickListener acts on its controls.
 */
public class ThemeSheetFragment extends BottomSheetDialogFragment {
    // Billing: what the billing service reported.
    public final List<ProductDetails> selectedItems = new ArrayList<>();
    public final List<Purchase> viewListeners = new ArrayList<>();

    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public MaterialButton thirdButton;
    public MaterialButton fourthButton;
    public Slider shadowSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
