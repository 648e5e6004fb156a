/*
 * Handles one button on the premium screen, picked by an int action code fixed at construction.
 * onClick switches on that code: 0 and 1 move the host's pager forward or back, 2 starts a billing
 * purchase, 3 and 4 ask the launcher to pin one of two widget providers, and any other code shows
 * a long premium-only toast. Everything is reached through the host fragment, so clicks must
 * arrive while it is attached, because requireActivity throws otherwise.
 */
package app.settings;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import compat.ApiCompat;
import intents.IntentFactory;
import twelve.weather.mibrahim.MediumAdaptive;
import twelve.weather.mibrahim.OverLargeWidget;
import twelve.weather.mibrahim.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 ends in the toast.
     */
    public final int action;
    public final PremiumFragment host;

    public ActionClickListener(PremiumFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                this.host.pager.next();
                return;
            case 1:
                this.host.pager.previous();
                return;
            case 2:
                // Starts the purchase flow for a fixed product id, using the host's billing object
                // and its activity.
                this.host.billing.launchPurchase(this.host.requireActivity(), "developer_prem_weather");
                return;
            case 3:
                // Ask the launcher to pin the widget
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppWidgetManager widgetManager = this.host.requireActivity().getSystemService(AppWidgetManager.class);
                    ComponentName provider = new ComponentName(this.host.requireActivity(), OverLargeWidget.class);
                    Bundle extras = IntentFactory.bundleOf("ggg", "ggg");
                    // If the launcher can't pin widgets, or the device is below API 26, this case
                    // returns and the user sees nothing.
                    if (widgetManager.isRequestPinAppWidgetSupported()) {
                        Intent intent = new Intent(this.host.requireActivity(), OverLargeWidget.class);
                        // The callback broadcast names the same provider class, so that provider
                        // gets the broadcast if the pin succeeds.
                        PendingIntent callback = PendingIntent.getBroadcast(this.host.requireActivity(), 0, intent, 67108864);
                        ApiCompat.requestPinAppWidget(widgetManager, provider, extras, callback);
                    }
                }

                return;
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppWidgetManager widgetManager = this.host.requireActivity().getSystemService(AppWidgetManager.class);
                    // Same steps as case 3, but for the MediumAdaptive provider.
                    ComponentName provider = new ComponentName(this.host.requireActivity(), MediumAdaptive.class);
                    Bundle extras = IntentFactory.bundleOf("ggg", "ggg");
                    if (widgetManager.isRequestPinAppWidgetSupported()) {
                        Intent intent = new Intent(this.host.requireActivity(), MediumAdaptive.class);
                        PendingIntent callback = PendingIntent.getBroadcast(this.host.requireActivity(), 0, intent, 67108864);
                        ApiCompat.requestPinAppWidget(widgetManager, provider, extras, callback);
                    }
                }

                return;
            case 5:
                Toast.makeText(this.host.requireActivity(), R.string.premium_only, Toast.LENGTH_LONG).show();
                return;
                default:
                    Toast.makeText(this.host.requireActivity(), R.string.premium_only, Toast.LENGTH_LONG).show();
                    return;
        }
    }
}
