package twelve.weather.mibrahim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the app's host here. This does the phone's part and no more: it taps
 * the launcher icon (Intro), follows each activity that the app starts, and saves a PNG of each
 * screen under target/start/. Run with: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("twelve.weather.mibrahim", Intro.class.getName());
        for (int step = 0; next != null && step < 5; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("START: " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : " shown"));
            save(activity, step + "-" + type.getSimpleName());
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START: saved target/start/" + name + ".png");
    }
}
