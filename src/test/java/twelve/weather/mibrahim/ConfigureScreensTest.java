/*
 * Runs every widget configure screen the way a widget host does, with an
 * ACTION_APPWIDGET_CONFIGURE intent carrying a widget id. Each screen must prefill the name field
 * with the app name, save the typed name for that id, return RESULT_OK with the id and finish,
 * then show the saved name when opened again; without an id it must finish with RESULT_CANCELED.
 * The screens in CHECKED must also fail at create with a message naming a name field their layout
 * lacks.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J7: the widget host starts a configure screen, the user names the widget and saves. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureScreensTest {

    /**
     * The Android XML namespace, used to read each element's android:id attribute during
     * inflation.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The screens that inflate their own layout and check each view they look up. */
    private static final Class<?>[] CHECKED = {
        CatBlueConfigureActivity.class, CatDarkConfigureActivity.class, CatGreenConfigureActivity.class,
        CatPinkConfigureActivity.class, CatPurpleConfigureActivity.class, CatYellowConfigureActivity.class,
        MediumAdaptiveConfigureActivity.class, MediumWidgetLightConfigureActivity.class,
        SmallAdaptiveConfigureActivity.class, SmallBlueConfigureActivity.class, SmallGreenConfigureActivity.class,
        SmallPinkConfigureActivity.class, SmallPurpleConfigureActivity.class, SmallYellowConfigureActivity.class,
    };
    /** The screens built on ConfigBinding.inflate. */
    private static final Class<?>[] INFLATED = {
        CatAdaptiveConfigureActivity.class, CatLightConfigureActivity.class, SmallWidgetConfigureActivity.class,
    };

    @Test
    public void eachScreenShowsTheAppNameSavesTheTypedNameAndShowsItWhenReopened() {
        // The same widget id on every screen: each style keeps its own titles.
        for (Class<?>[] group : new Class<?>[][] {CHECKED, INFLATED}) {
            for (Class<?> screen : group) {
                // Each screen gets a name carrying its own class name, so reopening must show that
                // screen's title and not one another style saved for id 42.
                String name = "Garden " + screen.getSimpleName();
                Activity first = open(screen, 42).setup().get();
                TextView field = first.findViewById(ids(screen)[0]);
                // The field must accept typing and take focus on touch, and with nothing saved it
                // must show the app name.
                assertTrue(screen.getSimpleName(), field.onCheckIsTextEditor() && field.isFocusableInTouchMode());
                assertEquals(screen.getSimpleName(), first.getString(R.string.app_name), field.getText().toString());
                field.setText(name);
                first.findViewById(ids(screen)[1]).performClick();
                // The reply must be RESULT_OK carrying widget id 42, the result a widget host
                // expects from a configure screen.
                assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
                assertEquals(42, shadowOf(first).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
                assertTrue(first.isFinishing());
                Activity again = open(screen, 42).setup().get();
                assertEquals(name, ((TextView) again.findViewById(ids(screen)[0])).getText().toString());
            }
        }
    }

    @Test
    public void withoutAWidgetIdEachScreenFinishesCancelled() {
        for (Class<?>[] group : new Class<?>[][] {CHECKED, INFLATED}) {
            for (Class<?> screen : group) {
                // A null id leaves the widget id extra out of the intent entirely.
                Activity activity = open(screen, null).setup().get();
                assertTrue(screen.getSimpleName(), activity.isFinishing());
                assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            }
        }
    }

    @Test
    public void aLayoutWithoutTheNameFieldFailsNamingThatField() {
        for (Class<?> screen : CHECKED) {
            ActivityController<? extends Activity> controller = open(screen, 42);
            int field = ids(screen)[0];
            // The name field of the layout comes out as a plain view without an id.
            controller.get().getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(View parent, String tag, Context context, AttributeSet attrs) {
                    // Elements whose android:id equals the name field's id become a bare View with
                    // no id; returning null for all others lets the inflater build them as usual.
                    return attrs.getAttributeResourceValue(ANDROID, "id", 0) == field ? new View(context) : null;
                }

                @Override
                public View onCreateView(String tag, Context context, AttributeSet attrs) {
                    // The parentless form delegates with a null parent, so both inflation paths
                    // apply the same swap.
                    return onCreateView(null, tag, context, attrs);
                }
            });
            try {
                // create inflates the layout; the lookup of the missing field must throw
                // NullPointerException whose message ends with the full resource name in
                // package:id/name form.
                controller.create();
                fail(screen.getSimpleName() + " opened without its name field");
            } catch (NullPointerException e) {
                assertEquals("Missing required view with ID: " + controller.get().getResources().getResourceName(field),
                        e.getMessage());
            }
        }
    }

    /** The name field and the save button of a screen. */
    private static int[] ids(Class<?> screen) {
        // CatBlue and SmallGreen use their own field and button ids; every other screen uses the
        // shared pair.
        return screen == CatBlueConfigureActivity.class ? new int[] {R.id.appwidget_text, R.id.add_button}
                : screen == SmallGreenConfigureActivity.class ? new int[] {R.id.label, R.id.reset_button}
                : new int[] {R.id.name_input_007e, R.id.add_button_0056};
    }

    /**
     * The cast is unchecked because the groups hold Class<?>, so every entry must be an Activity
     * subclass.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Class<?> screen, Integer widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        if (widgetId != null) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        }
        return Robolectric.buildActivity((Class<? extends Activity>) screen, intent);
    }
}
