package twelve.weather.mibrahim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import models.ProductDetails;
import models.Purchase;

/**
 * Configure screen of the StockAnalog widget: a preview of the analog clock and the sheets that
 * customise it. The sheets restart it with the extra "saved_state".
 */
public class StockAnalogConfigureActivity extends AppCompatActivity {
    // Billing: what the billing service reported.
    public final List<ProductDetails> cachedResults = new ArrayList<>();
    public final List<Purchase> cachedItems = new ArrayList<>();
    public AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Public, so the icon picker can save this screen's state before restarting it. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** Unlocks the premium choices once the billing service reports a purchase. */
    public void unlockPreviewControls() {
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("analogshape_clickable_state", true).apply();
    }
}
