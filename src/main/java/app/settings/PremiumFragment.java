/*
 * Sets up the premium page of the analog configure screen. When the view is created, it wraps the
 * page animator in a Pager, creates a billing connector that reports to the configure activity,
 * lists the products that activity already holds, and gives six buttons an ActionClickListener.
 * Each listener's action number is the button's index in the array.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

import app.alert.MultiCallback;
import billing.BillingConnector;
import models.ProductDetails;
import twelve.weather.mibrahim.R;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;

/**
 * The premium screen of the analog configure screen: pages about premium, the products on offer,
 * a purchase of developer_prem_weather, and buttons that ask the launcher to pin the large and the
 * adaptive medium widget (ActionClickListener actions 0 to 5). Its purchases report to the
 * configure screen's billing callbacks, which unlock the premium controls when premium is bought.
 */
public class PremiumFragment extends Fragment {
    public Pager pager;
    public BillingConnector billing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.premium_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast means this fragment may only be hosted by StockAnalogConfigureActivity; any
        // other host throws ClassCastException.
        StockAnalogConfigureActivity activity = (StockAnalogConfigureActivity) requireActivity();
        pager = new Pager((ViewAnimator) view.findViewById(R.id.premium_pages));
        // Callback kind 0 is handed the activity, not this fragment, so purchase results go to the
        // configure screen's code.
        billing = new BillingConnector(new MultiCallback(0, activity));
        // The products the configure screen's billing connection reported.
        StringBuilder products = new StringBuilder();
        // This is a snapshot taken when the view is created, one line per product as id, two
        // spaces and price; with no products the text is empty.
        for (ProductDetails product : activity.products) {
            products.append(product.productId).append("  ").append(product.price).append('\n');
        }
        ((TextView) view.findViewById(R.id.premium_products)).setText(products);
        // The order decides the action: next 0, previous 1, buy 2, pin large 3, pin medium 4, info
        // 5. Reordering the array changes what each button does.
        int[] buttons = {R.id.premium_next, R.id.premium_previous, R.id.premium_buy,
                R.id.premium_pin_large, R.id.premium_pin_medium, R.id.premium_info};
        for (int action = 0; action < buttons.length; action++) {
            view.findViewById(buttons[action]).setOnClickListener(new ActionClickListener(this, action));
        }
    }

    /** Shows one page at a time; next and previous stop at the last and the first page. */
    public static final class Pager {
        /**
         * The ViewAnimator whose children are the pages.
         */
        public final ViewAnimator pages;

        public Pager(ViewAnimator pages) {
            this.pages = pages;
        }

        /**
         * The bound is needed because ViewAnimator.showNext wraps to the first child. With three
         * pages, next on page index 2 does nothing.
         */
        public void next() {
            if (pages.getDisplayedChild() < pages.getChildCount() - 1) {
                pages.showNext();
            }
        }

        /**
         * Likewise, showPrevious would wrap from the first page to the last; here index 0 stays
         * put.
         */
        public void previous() {
            if (pages.getDisplayedChild() > 0) {
                pages.showPrevious();
            }
        }
    }
}
