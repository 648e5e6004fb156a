/*
 * Runs the app end to end inside one Robolectric test method and prints what each screen and
 * widget shows, each line prefixed "START:". Control goes from writing settings, through an
 * activity chain followed from the launcher intent, to every widget provider the package declares,
 * then an optional move and alarm. Helpers read the appwidget-provider XML as a host would,
 * collect TextView texts depth-first and render views to PNG files. runServices drains the
 * started-service queue and prints each notification. The system properties start.apiKey,
 * start.lat, start.lon, start.notification and start.next change the run without code edits.
 */
package twelve.weather.mibrahim;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;
import weatherstub.WeatherServer;

/**
 * The start: Robolectric is the app's host here. This does the phone's part and no more: it
 * starts the weather-service stand-in on 127.0.0.1 and points the app's service setting at it,
 * sets the device's location and an API key the stand-in knows, taps the launcher icon (Intro),
 * follows each activity that the app starts, places one of each widget and prints what each
 * shows, and saves a PNG of each screen and widget under target/start/. With
 * -Dstart.notification=true the weather notification is on; with -Dstart.next=lat,lon the device
 * then moves there and the refresh alarm goes off.
 * Run with: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Relative to the working directory, so the PNGs land in that directory's target/start.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        // mkdirs creates the whole path and returns false when it already exists, which is
        // ignored.
        out.mkdirs();
        Application app = ApplicationProvider.getApplicationContext();
        // start(0) returns the base URL that becomes the app's service setting below.
        WeatherServer server = new WeatherServer("stubs/weatherstub/observations.csv");
        String key = System.getProperty("start.apiKey", "demo-key-2b7e");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(AlarmReceiver.BASE_URL_KEY, server.start(0)).putString("apiKey", key).commit();
        // Both location permissions are granted before any screen starts, so the fetch can read
        // the location placed next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Defaults to 51.50, -0.12 unless -Dstart.lat and -Dstart.lon are given.
        WeatherJobsTest.placeDevice(Double.parseDouble(System.getProperty("start.lat", "51.50")),
                Double.parseDouble(System.getProperty("start.lon", "-0.12")));
        // Boolean.getBoolean reads a system property and is true only when it equals "true",
        // ignoring case.
        if (Boolean.getBoolean("start.notification")) {
            // The user has turned the weather notification on in Settings.
            shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.useNotificationAsAlarmPref), true).commit();
        }

        // An explicit launcher intent for Intro; each loop pass builds whichever activity the
        // previous one started.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("twelve.weather.mibrahim", Intro.class.getName());
        // At most 5 steps, so activities that keep starting each other cannot loop forever; step
        // also numbers the PNGs, e.g. 0-Intro, 1-MainActivity.
        for (int step = 0; next != null && step < 5; step++) {
            // The class is loaded from the intent's component name; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            if (activity instanceof MainActivity) {
                TextView status = activity.findViewById(R.id.status);
                // The fetch runs on its own thread; waiting until the status leaves the fetching
                // text makes the printout show the result.
                WeatherJobsTest.await(() -> !status.getText().toString().equals(activity.getString(R.string.fetching)));
            }
            // Services an activity started are run before the screen is printed, so their
            // notifications appear in order.
            runServices(app);
            System.out.println("START: " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : " shows: " + texts(activity.getWindow().getDecorView())));
            save(activity.getWindow().getDecorView().getRootView(), step + "-" + type.getSimpleName());
            // Takes the next intent off the shadow's queue; null ends the chain unless the screen
            // is MainActivity.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof MainActivity) {
                // The user's next taps: Important info, then Settings.
                activity.findViewById(R.id.open_info).performClick();
                Activity info = Robolectric.buildActivity(ImportantInfo.class, shadowOf(activity).getNextStartedActivity()).setup().get();
                System.out.println("START: ImportantInfo shows: " + texts(info.getWindow().getDecorView()));
                // ++step numbers the info PNG right after MainActivity's and keeps the next loop
                // pass from reusing that number.
                save(info.getWindow().getDecorView().getRootView(), (++step) + "-ImportantInfo");
                activity.findViewById(R.id.open_settings).performClick();
                // The Settings intent becomes next, so the loop's following pass builds and prints
                // the settings screen.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // lastToday holds the cached fetch; an empty string here means nothing was stored.
        System.out.println("START: lastToday = " + PreferenceManager.getDefaultSharedPreferences(app).getString("lastToday", ""));

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Every receiver in the package that handles the widget update action is taken as a widget
        // provider.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            // asSubclass runs outside the try, so a matching receiver that is not an
            // AppWidgetProvider stops the whole run.
            Class<? extends AppWidgetProvider> provider = Class.forName(receiver.activityInfo.name).asSubclass(AppWidgetProvider.class);
            try {
                // createWidget inflates the provider's initialLayout and runs its update; idling
                // the main looper lets posted work finish before the view is read.
                int id = shadowOf(manager).createWidget(provider, initialLayout(app, receiver));
                shadowOf(Looper.getMainLooper()).idle();
                View view = shadowOf(manager).getViewFor(id);
                System.out.println("START: widget " + provider.getSimpleName() + " shows: " + texts(view));
                save(view, "widget-" + provider.getSimpleName());
                // As the host does on placing a widget: start its configure screen, if it has one.
                String configure = providerAttribute(app, receiver, "configure");
                // The configure screen gets the widget id as the host passes it, so it opens for
                // this placed widget.
                if (configure != null) {
                    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                    Activity screen = Robolectric.buildActivity(Class.forName(configure).asSubclass(Activity.class), intent).setup().get();
                    System.out.println("START: configure " + screen.getClass().getSimpleName() + " shows: " + texts(screen.getWindow().getDecorView()));
                    save(screen.getWindow().getDecorView().getRootView(), "configure-" + screen.getClass().getSimpleName());
                }
            } catch (RuntimeException e) {
                // A provider that throws is reported and skipped, so the remaining widgets are
                // still shown.
                System.out.println("START: widget " + provider.getSimpleName() + " failed: " + e);
            }
        }
        // Without the property the split gives one empty element, so the length is 2 only for a
        // lat,lon pair such as "48.85,2.35".
        String[] nextPlace = System.getProperty("start.next", "").split(",");
        if (nextPlace.length == 2) {
            // The device moves, then the refresh alarm that the app set goes off.
            WeatherJobsTest.placeDevice(Double.parseDouble(nextPlace[0]), Double.parseDouble(nextPlace[1]));
            // Counts the broadcasts so far, then fires the scheduled alarm's PendingIntent
            // directly.
            int sent = shadowOf(app).getBroadcastIntents().size();
            shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
            // The refresh ends with the widgets' redraw.
            WeatherJobsTest.await(() -> shadowOf(app).getBroadcastIntents().size() > sent + 1);
            System.out.println("START: after the scheduled refresh, lastToday = " + PreferenceManager.getDefaultSharedPreferences(app).getString("lastToday", ""));
            runServices(app);
            // A freshly placed large widget draws from the refreshed cache, showing the new place.
            View view = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(OverLargeWidget.class, R.layout.over_large_widget));
            System.out.println("START: widget OverLargeWidget shows: " + texts(view));
        }
        // Stops the server only after all work that could fetch from it has run.
        server.stop();
    }

    /** Runs each service the app has started, as the phone does, and prints its notification. */
    private static void runServices(Application app) {
        // Loops until the queue is empty; each intent is run in TwelveNotificationService whatever
        // class it names, with flags 0 and start id 1.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService(TwelveNotificationService.class, intent).create().startCommand(0, 1).get();
            Notification shown = shadowOf(service).getLastForegroundNotification();
            System.out.println("START: notification shows: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** The initialLayout of the provider's appwidget-provider xml, as the host reads it. */
    private static int initialLayout(Application app, ResolveInfo receiver) throws Exception {
        // Returns 0 when the provider XML has no initialLayout.
        return providerXml(app, receiver).getAttributeResourceValue(ANDROID, "initialLayout", 0);
    }

    private static String providerAttribute(Application app, ResolveInfo receiver, String name) throws Exception {
        String value = providerXml(app, receiver).getAttributeValue(ANDROID, name);
        // Returns the value unchanged unless it is a short name such as ".Config", which gets the
        // package name put in front so Class.forName can load it.
        return value == null || !value.startsWith(".") ? value : app.getPackageName() + value;
    }

    /**
     * The android XML namespace, which the provider attributes are read from.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private static XmlResourceParser providerXml(Application app, ResolveInfo receiver) throws Exception {
        // The XML resource id comes from the receiver's provider meta-data; each call opens a
        // fresh parser.
        XmlResourceParser xml = app.getResources().getXml(receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // Skips to the first start tag, the appwidget-provider element, whose attributes the
        // callers read.
        while (xml.next() != XmlResourceParser.START_TAG) { }
        return xml;
    }

    private static String texts(View view) {
        // A TextView gives its text in brackets plus a space, and its children are not visited;
        // views that are neither add nothing.
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "] ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private void save(View root, String name) throws Exception {
        // A view never laid out, such as a widget view, is measured 480 px wide with unbounded
        // height and then laid out.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()));
        }
        // Height is raised to at least 1, because a bitmap cannot be created with zero height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START: saved target/start/" + name + ".png");
    }
}
