/*
 * Lists the six stored wallpaper colours. Each of the first six children of the colours row gets
 * its stored hex string appended to its label and that colour as its background. Billing then
 * connects with tag 22, and a tap on the price label starts the purchase.
 */
package app.settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;
import twelve.weather.mibrahim.R;

/** Bottom sheet of the wallpaper colours the analog widget can follow, as the wallpaper receiver stored them. */
public class WallpaperSheetFragment extends BottomSheetDialogFragment {
    /**
     * These are the same keys in the same order as ThemePickerSheet's wallpaperKeys; row i shows
     * KEYS[i].
     */
    private static final String[] KEYS = {"wallpaper_vibrant", "wallpaper_vibrant_light", "wallpaper_vibrant_dark",
            "wallpaper_muted", "wallpaper_muted_light", "wallpaper_muted_dark"};

    // Billing: the price label and what the billing service reported.
    public TextView priceLabel;
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_sheet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        priceLabel = view.findViewById(R.id.wallpaper_price);
        LinearLayout colors = view.findViewById(R.id.wallpaper_colors);
        for (int i = 0; i < KEYS.length; i++) {
            // "#ffffff" is the default the theme sheet copies for a colour not stored yet.
            String color = preferences.getString(KEYS[i], "#ffffff");
            // The cast needs the first six children of wallpaper_colors to be TextViews. A missing
            // child gives null, and the next line throws.
            TextView row = (TextView) colors.getChildAt(i);
            // The colour is appended to the label the layout gives, separated by two spaces. For
            // example, a label "A" becomes "A  #ffffff".
            row.setText(row.getText() + "  " + color);
            // Color.parseColor throws on a stored string that is not a colour, and that ends view
            // creation.
            row.setBackgroundColor(Color.parseColor(color));
        }
        // The billing service shows the price here; a tap on it starts the purchase.
        BillingConnector billing = new BillingConnector(new MultiCallback(22, this));
        billing.connect();
        // The lambda reuses the connector connected just above; requireActivity throws if the
        // fragment is detached when the label is tapped.
        priceLabel.setOnClickListener(v -> billing.launchPurchase(requireActivity(), "sample_prem_weather"));
    }
}
