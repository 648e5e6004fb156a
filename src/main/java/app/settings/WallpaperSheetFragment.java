package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetails;
import models.Purchase;

/** Bottom sheet of the wallpaper colours the analog widget can follow. */
public class WallpaperSheetFragment extends BottomSheetDialogFragment {
    // Billing: the price label and what the billing service reported.
    public TextView colorLabel;
    public final List<ProductDetails> secondaryViewList = new ArrayList<>();
    public final List<Purchase> viewListeners = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
