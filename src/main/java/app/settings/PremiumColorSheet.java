/*
 * Shows the premium colour offer as a bottom sheet. When its view is created, it finds the price
 * label, opens a billing connection whose callbacks fill the label and the two lists, and wires
 * the buy button to a purchase over that same connection.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;
import twelve.weather.mibrahim.R;

/**
 * Bottom sheet offering the premium colours: it connects to the billing service (its callbacks are
 * MultiCallback kind 23, which show the price of sample_prem_weather in priceView and keep the
 * products and purchases reported) and its button buys sample_prem_weather.
 */
public class PremiumColorSheet extends BottomSheetDialogFragment {
    public TextView priceView;
    /**
     * Both lists start empty and are filled only through the billing callbacks.
     */
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchasedItems = new ArrayList<>();
    /**
     * Kept as a field so that the callbacks and the buy button share one connection.
     */
    public BillingConnector billing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.premium_color_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before connect, since the kind 23 callbacks write the price into this label.
        priceView = view.findViewById(R.id.premium_color_price);
        billing = new BillingConnector(new MultiCallback(23, this));
        // The connection is opened each time the view is created.
        billing.connect();
        // requireActivity is called at tap time, so the purchase flow starts from whichever
        // activity hosts the sheet then.
        view.findViewById(R.id.premium_color_buy).setOnClickListener(
                v -> billing.launchPurchase(requireActivity(), "sample_prem_weather"));
    }
}
