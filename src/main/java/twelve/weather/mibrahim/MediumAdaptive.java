/*
 * Widget provider for the medium layout. Like CatYellow, it fills each widget from the saved
 * "lastToday" weather record and sends taps on the temperature, main text and background to a view
 * target chosen from the "prefs" store. It also formats a date string from the user's date pattern
 * and swaps in a drawable picked by name. It colors the views with one of three native color sets
 * on API 31 and up, or else with colors stored in "prefs". Without a saved record it sends the
 * MainActivity intent instead of updating, and onReceive starts the fixed view target on an
 * "OpenClock" action.
 */
package twelve.weather.mibrahim;

import app.colors.ColorViewsHelper;

import app.prefs.PrefsHelper;

import app.settings.AbstractWidgetProvider;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import intents.IntentFactory;

import app.weather.WeatherRecord;

import app.weather2.WeatherProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediumAdaptive extends AbstractWidgetProvider {

    /**
     * Same launch wiring as CatYellow, plus a date line and per-set coloring. Missing weather data
     * likewise opens MainActivity and returns, skipping the remaining ids and scheduleNextUpdate.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        for (int widgetId : appWidgetIds) {

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.medium_adaptive);

            PendingIntent launchPendingIntent;


            SharedPreferences p = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", 0);
            if (p.getString("activity_name", null) == null) {
                Intent in_b5 = IntentFactory.create("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_NEW_TASK);
                String dtarget = "dynact://velour/weather/ProxyActivity";
                String trampoline = "com.google.android.apps.gsa.velour.DynamicActivityTrampoline";
                String classname = PrefsHelper.resolveClassName(dtarget, in_b5, p, "class_name", trampoline);
                in_b5.setClassName(p.getString("package_name", "com.google.android.googlequicksearchbox"), classname);
                launchPendingIntent = PendingIntent.getActivity(context, 0, in_b5, PendingIntent.FLAG_IMMUTABLE);
            } else {
                String class_name = p.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String package_name = p.getString("package_name", "com.google.android.googlequicksearchbox");
                Intent dynamicIntent = PrefsHelper.createIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", dynamicIntent, package_name, class_name);
                launchPendingIntent = PendingIntent.getActivity(context, 0, dynamicIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            views.setOnClickPendingIntent(R.id.temparatureTextView, launchPendingIntent);
            views.setOnClickPendingIntent(R.id.weatherMain, launchPendingIntent);

            // This intent is used only when no record exists. It has the same request code 0 as
            // the launch intent but a different component.
            PendingIntent pendingMain = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);


            views.setOnClickPendingIntent(R.id.bg, launchPendingIntent);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (!sharedPreferences.getString("lastToday", "").equals("")) {
                WeatherRecord rec = loadRecord(context,sharedPreferences.getString("lastToday", ""));
                DateFormat.getTimeInstance(DateFormat.SHORT);
                String dateText;
                String dataformat;
                // A "custom" choice redirects to the free-form dateFormatCustom key, with the same
                // default pattern.
                dataformat = sharedPreferences.getString("dateFormat", "E dd.MM.yyyy - HH:mm");
                if (dataformat.equals("custom")) dataformat = sharedPreferences.getString("dateFormatCustom", "E dd.MM.yyyy - HH:mm");
                // Worked example: in the default pattern the first hyphen sits at index 13, so
                // substring(0, 12) keeps "E dd.MM.yyyy". Because the cut falls at the first
                // hyphen, "yyyy-MM-dd - HH:mm" would shrink to "yyy".
                try {
                    // Only the date part before " - " is formatted
                    String sp1 = dataformat.substring(0, dataformat.indexOf("-") - 1);
                    DateFormat df = new SimpleDateFormat(sp1);
                    dateText = df.format(new Date());
                } catch (IllegalArgumentException ex) {
                    // SimpleDateFormat throws IllegalArgumentException for an unknown pattern
                    // letter. This 20-character message then also triggers the padding check
                    // below.
                    dateText = "Error in data format";
                } catch (StringIndexOutOfBoundsException f) {
                    // A pattern with no hyphen, or with one at index 0, gives a negative end
                    // index, so the long localized date is used instead.
                    dateText = DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
                }
                views.setTextViewText(R.id.loc,rec.cityName + ", " + rec.country);
                views.setTextViewText(R.id.city, rec.cityName);
                views.setTextViewText(R.id.weatherMain, rec.weatherMain);
                views.setTextViewText(2131362816, rec.weatherDescription);

                Bitmap iconBitmap = WeatherProvider.drawWeatherIcon(Color.WHITE, context, rec.iconGlyph);
                // The bitmap is drawn white. dateR then also receives an image resource below, and
                // RemoteViews applies these actions in order.
                views.setImageViewBitmap(R.id.dateR, iconBitmap);

            // This is the same "prefs" file ColorPickerActivity writes, so its
            // widgetBackground_analog choice reaches the background tint here.
            SharedPreferences prefs = context.getSharedPreferences("prefs", Activity.MODE_PRIVATE);

            String digitColor = prefs.getString("digit1color_analog", "#ff8B8B8B");
            String digitColor2 = prefs.getString("digit2color_analog", "#ff8B8B8B");
            String bgColor = prefs.getString("widgetBackground_analog", "#00000000");

            // The alpha comes from backgroundTransparency_analog, stored as a float and truncated,
            // with 220 used when unset.
            views.setInt(2131362337, "setImageAlpha", (int)prefs.getFloat("backgroundTransparency_analog", 220));

            // The pref holds a drawable entry name. The default is fifty_two_dp's own name, which
            // getIdentifier maps back to its id, while an unknown name yields 0.
            views.setImageViewResource(R.id.dateR, context.getResources().getIdentifier(prefs.getString("big_numbers_analog", context.getResources().getResourceEntryName(R.drawable.fifty_two_dp)), "drawable", "twelve.weather.mibrahim"));


            // The pref stores the view id of the chosen color-set switch. The default 0 matches no
            // resource id, so the stored-color branch runs.
            int selectedColorSwitchId = prefs.getInt("native_coloring_switch_state", 0);
            /* Color set 1 */
            if (selectedColorSwitchId == R.id.colorSet1_switch) {
                // Below API 31 a selected set applies nothing, and the stored colors in the else
                // branch are not used either.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)  {
                    ColorViewsHelper.setColorSet1Part1(views);
                    ColorViewsHelper.setColorSet1Part2(views);
                    ColorViewsHelper.setColorSet1Part3(views);
                    ColorViewsHelper.setColorSet1Part4(views);
                    ColorViewsHelper.setColorSet1Part5(views);
                    ColorViewsHelper.setColorSet1Part6(views);
                }
            } /* Color set 2 */
            else if (selectedColorSwitchId == R.id.colorSet2_switch) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ColorViewsHelper.setColorSet2Part1(views);
                    ColorViewsHelper.setColorSet2Part2(views);
                    ColorViewsHelper.setColorSet2Part3(views);
                    ColorViewsHelper.setColorSet2Part4(views);
                    ColorViewsHelper.setColorSet2Part5(views);
                    ColorViewsHelper.setColorSet2Part6(views);
                }
            } /* Color set 3 */
            else if (selectedColorSwitchId == R.id.colorSet3_switch) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ColorViewsHelper.setColorSet3Part1(views);
                    ColorViewsHelper.setColorSet3Part2(views);
                    ColorViewsHelper.setColorSet3Part3(views);
                    ColorViewsHelper.setColorSet3Part4(views);
                    ColorViewsHelper.setColorSet3Part5(views);
                    ColorViewsHelper.setColorSet3Part6(views);
                }
            } /* No native color set selected: use the stored colors */
            else {
                // Fallback coloring: the background view is tinted with bgColor, and the text
                // views share digitColor.
                views.setInt(2131362337, "setColorFilter", Color.parseColor(bgColor));
                views.setTextColor(R.id.city, Color.parseColor(digitColor));
                views.setTextColor(R.id.weatherMain, Color.parseColor(digitColor));
                views.setTextColor(R.id.description, Color.parseColor(digitColor));
                views.setTextColor(2131362816, Color.parseColor(digitColor));

            }
            // Long date strings get 40 px of left padding on dateR; for example, "Error in data
            // format" has 20 characters and qualifies.
            if (dateText.length() > 19)
                views.setViewPadding(R.id.dateR, 40, 0, 0, 0);

                // Reached only when a record exists, so this update never pushes a layout without
                // data.
                appWidgetManager.updateAppWidget(widgetId, views);
            } else {
                // No weather data yet: open the main screen instead
                try {
                    // A cancelled intent only prints its stack trace.
                    pendingMain.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }

                return;
            }
        }

        scheduleNextUpdate(context);
    }

    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if("OpenClock".equals(intent.getAction())) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("prefs", Activity.MODE_PRIVATE);

            final AppWidgetManager gm = AppWidgetManager.getInstance(context);
            Intent updIntent = new Intent(context, MediumAdaptive.class);
            updIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, gm.getAppWidgetIds(new ComponentName(context.getPackageName(), MediumAdaptive.class.getName())));
            Intent launchIntent;
            try {
                // Replaces the received intent with a view intent for the fixed package and class;
                // if nothing can handle it, the exception is ignored.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
