package twelve.weather.mibrahim.TwelveNotificationService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Foreground service that shows the current weather in a notification. */
public class TwelveNotificationService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, TwelveNotificationService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
