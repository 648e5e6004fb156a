/*
 * Maps each integer action code to one click behaviour and runs it against the object stored with
 * it, so one listener class serves dialog buttons, a toolbar, widget configuration screens,
 * settings sheets and a settings fragment. Codes 4 to 21, except 12, finish a widget configuration
 * screen: they copy the typed text into that screen's private preferences file under a key built
 * from the widget id, return RESULT_OK with that id, and close the screen. Code 0 forwards a
 * dialog button click to the messages held by AlertDialogController, which builds one such
 * listener for itself. Codes 12 and 22 relaunch StockAnalogConfigureActivity with a saved-state
 * bundle, and codes 23 and 24 act on that activity directly. Code 25 pops the settings fragment's
 * back stack through its host activity.
 */
package app.alert;

import app.settings.AnalogSettingsSheet;
import app.settings.IconPickerClickListener;
import app.settings.SettingsFragment;
import app.settings.WidgetSettingsSheet;

import intents.IntentFactory;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import widget.SnackbarActionListener;

import twelve.weather.mibrahim.CatAdaptiveConfigureActivity;
import twelve.weather.mibrahim.CatBlueConfigureActivity;
import twelve.weather.mibrahim.CatDarkConfigureActivity;
import twelve.weather.mibrahim.CatGreenConfigureActivity;
import twelve.weather.mibrahim.CatLightConfigureActivity;
import twelve.weather.mibrahim.CatPinkConfigureActivity;
import twelve.weather.mibrahim.CatPurpleConfigureActivity;
import twelve.weather.mibrahim.CatYellowConfigureActivity;
import twelve.weather.mibrahim.MediumAdaptiveConfigureActivity;
import twelve.weather.mibrahim.MediumWidgetLightConfigureActivity;
import twelve.weather.mibrahim.R;
import twelve.weather.mibrahim.SmallAdaptiveConfigureActivity;
import twelve.weather.mibrahim.SmallBlueConfigureActivity;
import twelve.weather.mibrahim.SmallGreenConfigureActivity;
import twelve.weather.mibrahim.SmallPinkConfigureActivity;
import twelve.weather.mibrahim.SmallPurpleConfigureActivity;
import twelve.weather.mibrahim.SmallWidgetConfigureActivity;
import twelve.weather.mibrahim.SmallYellowConfigureActivity;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;
import twelve.weather.mibrahim.TwelvePreferences;

/**
 * Runs one of several click actions chosen by an integer code. Each code expects target to be of
 * one specific type, and a mismatched target fails with ClassCastException at the cast. Codes with
 * no case of their own, such as 2, fall to default and must carry a TwelvePreferences.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; it is fixed at construction, so one instance runs the same
     * action on every click.
     */
    public final int action;
    /**
     * Object the chosen case casts and acts on. The cast happens on each click, so a target of the
     * wrong type shows up only when the view is clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Accepts any pairing of code and target; nothing is checked until onClick runs.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message m;
        switch (this.action) {
            case 0:
                AlertDialogController controller = (AlertDialogController) target;
                // Views are compared by identity with the controller's stored buttons. A button
                // whose message is null counts as no match, so its click sends nothing of its own.
                if (view == controller.positiveButton && controller.positiveButtonMessage != null) {
                    // Message.obtain(Message) makes a copy to send, because the queue recycles a
                    // message after handling it; the stored original stays usable for the next
                    // click on the same button.
                    m = Message.obtain(controller.positiveButtonMessage);
                } else if (view == controller.negativeButton && controller.negativeButtonMessage != null) {
                    m = Message.obtain(controller.negativeButtonMessage);
                } else if (view == controller.neutralButton && controller.neutralButtonMessage != null) {
                    m = Message.obtain(controller.neutralButtonMessage);
                } else m = null;
                if (m != null) {
                    m.sendToTarget();
                }
                // Posted on every click, matched or not, with what 1 and the dialog as obj. When
                // the button messages come from setButton they target this same handler, so the
                // button's listener message is queued ahead of this one and runs first.
                controller.handler
                        .obtainMessage(1, controller.dialog)
                        .sendToTarget();
                break;

            case 1:
                Toolbar toolbar = (Toolbar) target;
                // With no expanded action view the click does nothing.
                if (toolbar.hasExpandedActionView()) {
                    // Collapsing the expanded action view returns the toolbar to its regular
                    // items.
                    toolbar.collapseActionView();
                    break;
                }
                break;
            case 3:
                AnalogSettingsSheet sheet1 = (AnalogSettingsSheet) target;
                if (sheet1.hourBoldButton.isChecked()) {
                    sheet1.hourBoldButton.setChecked(true);
                } else {
                    sheet1.hourBoldButton.setChecked(false);
                }
                break;
            case 4:
                // Cases 4 to 21, except 12, all follow the steps of this case; they differ only in
                // the activity type, the preferences file and the name of the input field.
                CatAdaptiveConfigureActivity catAdaptiveConfigureActivity = (CatAdaptiveConfigureActivity) target;
                // The text is read at click time. An empty field stores an empty string, since
                // nothing here checks the length.
                String widgetText = catAdaptiveConfigureActivity.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor = catAdaptiveConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.CatAdaptive", Context.MODE_PRIVATE).edit();
                // The key ties the text to one widget instance: appWidgetId 42 gives
                // "appwidget_42". A second save for the same id overwrites the earlier text.
                editor.putString("appwidget_" + catAdaptiveConfigureActivity.appWidgetId, widgetText);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so code reading this file right afterwards already sees the new
                // text.
                editor.apply();

                AppWidgetManager.getInstance(catAdaptiveConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue = new Intent();
                // The app widget configuration contract wants RESULT_OK with EXTRA_APPWIDGET_ID
                // set to the id being configured; any other result makes the host drop the new
                // widget.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catAdaptiveConfigureActivity.appWidgetId);
                // setResult must come before finish(), because the result is handed back when the
                // activity finishes.
                catAdaptiveConfigureActivity.setResult(Activity.RESULT_OK, resultValue);
                catAdaptiveConfigureActivity.finish();
                break;
            case 5:
                // Same steps as case 4, with the CatBlue preferences file.
                CatBlueConfigureActivity catBlueConfigureActivity = (CatBlueConfigureActivity) target;
                String text = catBlueConfigureActivity.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor1 = catBlueConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.CatBlue", Context.MODE_PRIVATE).edit();
                // Each case writes to its own file, so a CatAdaptive value stored for the same id
                // in case 4 is left untouched.
                editor1.putString("appwidget_" + catBlueConfigureActivity.appWidgetId, text);
                editor1.apply();

                AppWidgetManager.getInstance(catBlueConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent value = new Intent();
                value.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catBlueConfigureActivity.appWidgetId);
                catBlueConfigureActivity.setResult(Activity.RESULT_OK, value);
                catBlueConfigureActivity.finish();
                break;
            case 6:
                // Same steps as case 4, with the CatDark preferences file.
                CatDarkConfigureActivity catDarkConfigureActivity = (CatDarkConfigureActivity) target;
                String cityName = catDarkConfigureActivity.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor3 = catDarkConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.CatDark", Context.MODE_PRIVATE).edit();
                editor3.putString("appwidget_" + catDarkConfigureActivity.appWidgetId, cityName);
                editor3.apply();

                AppWidgetManager.getInstance(catDarkConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue3 = new Intent();
                resultValue3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catDarkConfigureActivity.appWidgetId);
                catDarkConfigureActivity.setResult(Activity.RESULT_OK, resultValue3);
                catDarkConfigureActivity.finish();
                break;
            case 7:
                // Same steps as case 4, with the CatGreen preferences file.
                CatGreenConfigureActivity catGreen = (CatGreenConfigureActivity) target;
                String widgetText1 = catGreen.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor2 = catGreen
                        .getSharedPreferences("twelve.weather.mibrahim.CatGreen", Context.MODE_PRIVATE).edit();
                editor2.putString("appwidget_" + catGreen.appWidgetId, widgetText1);
                editor2.apply();

                AppWidgetManager.getInstance(catGreen);

                // Make sure we pass back the original appWidgetId

                Intent resultValue2 = new Intent();
                resultValue2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catGreen.appWidgetId);
                catGreen.setResult(Activity.RESULT_OK, resultValue2);
                catGreen.finish();
                break;
            case 8:
                // Same steps as case 4, with the CatLight preferences file.
                CatLightConfigureActivity catLight = (CatLightConfigureActivity) target;
                catLight.getSharedPreferences("twelve.weather.mibrahim.CatLight", Context.MODE_PRIVATE).edit()
                        .putString("appwidget_" + catLight.appWidgetId, catLight.editText.getText().toString()).apply();
                catLight.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catLight.appWidgetId));
                catLight.finish();
                break;
            case 9:
                // Same steps as case 4, with the CatPink preferences file.
                CatPinkConfigureActivity catPink = (CatPinkConfigureActivity) target;
                String widgetText2 = catPink.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor4 = catPink
                        .getSharedPreferences("twelve.weather.mibrahim.CatPink", Context.MODE_PRIVATE).edit();
                editor4.putString("appwidget_" + catPink.appWidgetId, widgetText2);
                editor4.apply();

                AppWidgetManager.getInstance(catPink);

                // Make sure we pass back the original appWidgetId

                Intent resultValue4 = new Intent();
                resultValue4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catPink.appWidgetId);
                catPink.setResult(Activity.RESULT_OK, resultValue4);
                catPink.finish();
                break;
            case 10:
                // Same steps as case 4, with the CatPurple preferences file.
                CatPurpleConfigureActivity catPurple = (CatPurpleConfigureActivity) target;
                String text1 = catPurple.editText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor5 = catPurple
                        .getSharedPreferences("twelve.weather.mibrahim.CatPurple", Context.MODE_PRIVATE).edit();
                editor5.putString("appwidget_" + catPurple.appWidgetId, text1);
                editor5.apply();

                AppWidgetManager.getInstance(catPurple);

                // Make sure we pass back the original appWidgetId

                Intent resultValue5 = new Intent();
                resultValue5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catPurple.appWidgetId);
                catPurple.setResult(Activity.RESULT_OK, resultValue5);
                catPurple.finish();
                break;
            case 11:
                CatYellowConfigureActivity catYellowConfigureActivity = (CatYellowConfigureActivity) target;
                // This screen reads mAppWidgetText instead of editText; the rest matches case 4.
                String widgetText3 = catYellowConfigureActivity.mAppWidgetText.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor6 = catYellowConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.CatYellow", Context.MODE_PRIVATE).edit();
                // Both the key and the returned extra use mAppWidgetId, this screen's id field, in
                // place of appWidgetId.
                editor6.putString("appwidget_" + catYellowConfigureActivity.mAppWidgetId, widgetText3);
                editor6.apply();

                AppWidgetManager.getInstance(catYellowConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue6 = new Intent();
                resultValue6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, catYellowConfigureActivity.mAppWidgetId);
                catYellowConfigureActivity.setResult(Activity.RESULT_OK, resultValue6);
                catYellowConfigureActivity.finish();
                break;
            case 12:
                // Relaunches the analog configure screen from the sheet's state: IntentFactory
                // builds the bundle and starts the intent, passing the bundle with the key
                // "saved_state", the same key case 22 puts by hand.
                WidgetSettingsSheet sheet = (WidgetSettingsSheet) target;
                // Restart the configure activity with the saved state
                Bundle iconPackSelectionBundle = IntentFactory.buildSavedState(sheet);
                // requireActivity() throws IllegalStateException when the sheet has no host
                // activity, unlike the null check case 25 makes.
                Intent intent = new Intent(sheet.requireActivity(), StockAnalogConfigureActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // StockAnalogConfigureActivity in the task instead of stacking a second copy on
                // top; overridePendingTransition is called on what launchActivity returns,
                // swapping the default transition for a fade.
                IntentFactory.launchActivity(intent, "saved_state", iconPackSelectionBundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, sheet)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 13:
                // Medium screens read the input field here and in case 14; otherwise the steps
                // match case 4.
                MediumAdaptiveConfigureActivity mediumAdaptiveConfigureActivity = (MediumAdaptiveConfigureActivity) target;
                String widgetText4 = mediumAdaptiveConfigureActivity.input.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor7 = mediumAdaptiveConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.MediumAdaptive", Context.MODE_PRIVATE).edit();
                // appWidgetId 7, for example, is stored as "appwidget_7" in the MediumAdaptive
                // file.
                editor7.putString("appwidget_" + mediumAdaptiveConfigureActivity.appWidgetId, widgetText4);
                editor7.apply();

                AppWidgetManager.getInstance(mediumAdaptiveConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue7 = new Intent();
                resultValue7.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mediumAdaptiveConfigureActivity.appWidgetId);
                mediumAdaptiveConfigureActivity.setResult(Activity.RESULT_OK, resultValue7);
                mediumAdaptiveConfigureActivity.finish();
                break;
            case 14:
                // Same steps as case 13, with the MediumWidgetLight preferences file.
                MediumWidgetLightConfigureActivity mediumWidgetLightConfigureActivity = (MediumWidgetLightConfigureActivity) target;
                String widgetText5 = mediumWidgetLightConfigureActivity.input.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor8 = mediumWidgetLightConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.MediumWidgetLight", Context.MODE_PRIVATE).edit();
                editor8.putString("appwidget_" + mediumWidgetLightConfigureActivity.appWidgetId, widgetText5);
                editor8.apply();

                AppWidgetManager.getInstance(mediumWidgetLightConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue8 = new Intent();
                resultValue8.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mediumWidgetLightConfigureActivity.appWidgetId);
                mediumWidgetLightConfigureActivity.setResult(Activity.RESULT_OK, resultValue8);
                mediumWidgetLightConfigureActivity.finish();
                break;
            case 15:
                SmallAdaptiveConfigureActivity smallAdaptiveConfigureActivity = (SmallAdaptiveConfigureActivity) target;
                // Small screens read labelInput here and in cases 16 and 17, and textInput in
                // cases 18 to 21; the rest matches case 4.
                String text7 = smallAdaptiveConfigureActivity.labelInput.getText().toString();

                // Save the entered text to SharedPreferences

                SharedPreferences.Editor editor9 = smallAdaptiveConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallAdaptive", Context.MODE_PRIVATE).edit();
                editor9.putString("appwidget_" + smallAdaptiveConfigureActivity.appWidgetId, text7);
                editor9.apply();

                AppWidgetManager.getInstance(smallAdaptiveConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue21 = new Intent();
                resultValue21.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallAdaptiveConfigureActivity.appWidgetId);
                smallAdaptiveConfigureActivity.setResult(Activity.RESULT_OK, resultValue21);
                smallAdaptiveConfigureActivity.finish();
                break;
            case 16:
                // Same steps as case 15, with the SmallBlue preferences file.
                SmallBlueConfigureActivity smallBlueConfigureActivity = (SmallBlueConfigureActivity) target;
                String text8 = smallBlueConfigureActivity.labelInput.getText().toString();

                // Save the entered text to SharedPreferences
                SharedPreferences.Editor editor10 = smallBlueConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallBlue", Context.MODE_PRIVATE).edit();
                editor10.putString("appwidget_" + smallBlueConfigureActivity.appWidgetId, text8);
                editor10.apply();

                AppWidgetManager.getInstance(smallBlueConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue9 = new Intent();
                resultValue9.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallBlueConfigureActivity.appWidgetId);
                smallBlueConfigureActivity.setResult(Activity.RESULT_OK, resultValue9);
                smallBlueConfigureActivity.finish();
                break;
            case 17:
                // Same steps as case 4, reading labelInput, with the SmallGreen preferences file.
                SmallGreenConfigureActivity smallGreen = (SmallGreenConfigureActivity) target;
                smallGreen.getSharedPreferences("twelve.weather.mibrahim.SmallGreen", Context.MODE_PRIVATE).edit()
                        .putString("appwidget_" + smallGreen.appWidgetId, smallGreen.labelInput.getText().toString()).apply();
                smallGreen.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallGreen.appWidgetId));
                smallGreen.finish();
                break;
            case 18:
                // Same steps as case 4, reading textInput, with the SmallPink preferences file.
                SmallPinkConfigureActivity smallPinkConfigureActivity = (SmallPinkConfigureActivity) target;
                String text9 = smallPinkConfigureActivity.textInput.getText().toString();

                // Save the entered text to SharedPreferences
                SharedPreferences.Editor editor11 = smallPinkConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallPink", Context.MODE_PRIVATE).edit();
                editor11.putString("appwidget_" + smallPinkConfigureActivity.appWidgetId, text9);
                editor11.apply();

                AppWidgetManager.getInstance(smallPinkConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue10 = new Intent();
                resultValue10.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallPinkConfigureActivity.appWidgetId);
                smallPinkConfigureActivity.setResult(Activity.RESULT_OK, resultValue10);
                smallPinkConfigureActivity.finish();
                break;
            case 19:
                // Same steps as case 18, with the SmallPurple preferences file.
                SmallPurpleConfigureActivity smallPurpleConfigureActivity = (SmallPurpleConfigureActivity) target;
                String text10 = smallPurpleConfigureActivity.textInput.getText().toString();

                // Save the entered text to SharedPreferences
                SharedPreferences.Editor editor12 = smallPurpleConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallPurple", Context.MODE_PRIVATE).edit();
                editor12.putString("appwidget_" + smallPurpleConfigureActivity.appWidgetId, text10);
                editor12.apply();

                AppWidgetManager.getInstance(smallPurpleConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue11 = new Intent();
                resultValue11.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallPurpleConfigureActivity.appWidgetId);
                smallPurpleConfigureActivity.setResult(Activity.RESULT_OK, resultValue11);
                smallPurpleConfigureActivity.finish();
                break;
            case 20:
                // Same steps as case 18, with the SmallWidget preferences file.
                SmallWidgetConfigureActivity smallWidgetConfigureActivity = (SmallWidgetConfigureActivity) target;
                String text2 = smallWidgetConfigureActivity.textInput.getText().toString();

                // Save the entered text to SharedPreferences
                SharedPreferences.Editor editor13 = smallWidgetConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallWidget", Context.MODE_PRIVATE).edit();
                editor13.putString("appwidget_" + smallWidgetConfigureActivity.appWidgetId, text2);
                editor13.apply();

                AppWidgetManager.getInstance(smallWidgetConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue12 = new Intent();
                resultValue12.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallWidgetConfigureActivity.appWidgetId);
                smallWidgetConfigureActivity.setResult(Activity.RESULT_OK, resultValue12);
                smallWidgetConfigureActivity.finish();
                break;
            case 21:
                // Same steps as case 18, with the SmallYellow preferences file.
                SmallYellowConfigureActivity smallYellowConfigureActivity = (SmallYellowConfigureActivity) target;
                String text3 = smallYellowConfigureActivity.textInput.getText().toString();

                // Save the entered text to SharedPreferences
                SharedPreferences.Editor editor14 = smallYellowConfigureActivity
                        .getSharedPreferences("twelve.weather.mibrahim.SmallYellow", Context.MODE_PRIVATE).edit();
                editor14.putString("appwidget_" + smallYellowConfigureActivity.appWidgetId, text3);
                editor14.apply();

                AppWidgetManager.getInstance(smallYellowConfigureActivity);

                // Make sure we pass back the original appWidgetId

                Intent resultValue13 = new Intent();
                resultValue13.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, smallYellowConfigureActivity.appWidgetId);
                smallYellowConfigureActivity.setResult(Activity.RESULT_OK, resultValue13);
                smallYellowConfigureActivity.finish();
                break;
            case 22:
                IconPickerClickListener iconPickerClickListener = (IconPickerClickListener) target;
                // The picker dialog is dismissed first, before the activity that shows it is
                // started again.
                iconPickerClickListener.dialog.dismiss();
                Bundle iconPackSelectionBundle1 = new Bundle();
                // Restart the configure activity with its saved state
                iconPickerClickListener.activity.onSaveInstanceState(iconPackSelectionBundle1);
                Intent intent1 = new Intent(iconPickerClickListener.activity, StockAnalogConfigureActivity.class);
                intent1.putExtra("saved_state", iconPackSelectionBundle1);
                // As in case 12, FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // instance instead of adding another copy.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iconPickerClickListener.activity.startActivity(intent1);
                // overridePendingTransition must follow startActivity directly to change that
                // launch's animation.
                iconPickerClickListener.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 23:
                StockAnalogConfigureActivity stockAnalogConfigureActivity = (StockAnalogConfigureActivity) target;

                // LENGTH_INDEFINITE keeps the tip on screen until its action or a dismiss removes
                // it; the snackbar is anchored to the window's decor view, so no layout of the
                // activity is needed.
                final Snackbar snackbar = Snackbar
                        .make(stockAnalogConfigureActivity.getWindow().getDecorView(),
                                R.string.analog_tip, BaseTransientBottomBar.LENGTH_INDEFINITE);
                // The action button gets a SnackbarActionListener built from this listener, code 6
                // and the snackbar itself.
                snackbar.setAction("Ok", new SnackbarActionListener(this, 6, snackbar));
                // Looks up the snackbar's own message TextView to raise its line limit to 10, so a
                // long tip wraps instead of being cut off at the default limit.
                TextView textView = (TextView) snackbar.getView()
                        .findViewById(R.id.snackbar_text);
                textView.setMaxLines(10);
                snackbar.show();
                break;
            case 24:
                // ACTION_MAIN with CATEGORY_HOME opens the home screen without finishing the
                // configure activity; FLAG_ACTIVITY_NEW_TASK lets the home activity start in its
                // own task.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((StockAnalogConfigureActivity) target).startActivity(startMain);
                break;
            case 25:
                SettingsFragment settingsFragment = (SettingsFragment) target;

                androidx.fragment.app.FragmentActivity hostActivity = settingsFragment.getActivity();
                // getActivity() is null when the fragment is not attached, and then the click does
                // nothing.
                if (hostActivity != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    // popBackStack() is asynchronous: it queues a pop of the top back-stack entry,
                    // and with an empty back stack it does nothing.
                    fragmentManager.popBackStack();
                }
                break;
            // Besides 2, any code below 0 or above 25 also lands here, and finish() then closes
            // the TwelvePreferences screen.
            default:
                ((TwelvePreferences) target).finish();
        }
    }
}
