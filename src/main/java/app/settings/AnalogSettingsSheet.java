/*
 * Bottom sheet that edits the analog clock widget's settings. onCreateView inflates the sheet
 * layout. onViewCreated then finds preview views in the hosting activity and controls in the
 * sheet, and restores each control from the "prefs" shared preferences. Only after that does it
 * attach listeners, which receive this sheet and the preferences. Restoring before attaching shows
 * the saved values without any listener firing or writing them back.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;

import listeners.SwitchingClickListener;
import twelve.weather.mibrahim.R;

public class AnalogSettingsSheet extends BottomSheetDialogFragment {
    /**
     * Preview views looked up in the hosting activity's layout rather than in the sheet, so they
     * are null if that activity lacks them.
     */
    public TextView titleView;
    public TextClock clockDateWeek;
    public TextView textMinute;

    /**
     * Controls inside the sheet; they are public, so the listeners handed this sheet can reach
     * them.
     */
    public MaterialButton hourBoldButton;
    public MaterialButton minuteBoldButton;
    public MaterialButton dateBoldButton;

    public MaterialButton celsiusButton;
    public MaterialButton fahrenheitButton;
    public EditText dateFormatInput;
    public EditText hourFormatInput;
    public MaterialCheckBox suffixCheckBox;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each read below supplies a default that holds until a listener stores a value under that
        // key.
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        ImageView headerIcon = requireActivity().findViewById(R.id.header_icon);
        titleView = requireActivity().findViewById(R.id.title_view);
        clockDateWeek = requireActivity().findViewById(R.id.analog_clock);
        // The minute text view is found by a raw id; RemoteViewColors.setFooterTextColor targets
        // the same id.
        textMinute = requireActivity().findViewById(2131362044);

        hourBoldButton = requireView().findViewById(R.id.hour_bold_button);
        minuteBoldButton = requireView().findViewById(R.id.minute_bold_button);
        dateBoldButton = requireView().findViewById(2131361967);
        celsiusButton = requireView().findViewById(R.id.celsius_button);
        fahrenheitButton = requireView().findViewById(R.id.fahrenheit_button);

        hourBoldButton.setChecked(preferences.getBoolean("bold_hour_switch_analog", false));
        // Only the minute toggle defaults to checked; the hour and date toggles default to
        // unchecked.
        minuteBoldButton.setChecked(preferences.getBoolean("bold_minute_switch_analog", true));
        dateBoldButton.setChecked(preferences.getBoolean("bold_date_switch_analog", false));
        dateFormatInput = requireView().findViewById(R.id.date_pattern_input);
        // Both format fields start from stored pattern strings, with the literal defaults used
        // when nothing is saved.
        dateFormatInput.setText(preferences.getString("keyButtonTextAnalog", "EE, MMMM d"));
        hourFormatInput = requireView().findViewById(R.id.time_format_input);
        hourFormatInput.setText(preferences.getString("hour_format_analog", "h:mm"));
        suffixCheckBox = requireView().findViewById(R.id.suffix_check_box);
        suffixCheckBox.setChecked(preferences.getBoolean("suffix_switch_switch_state", false));
        MaterialButtonToggleGroup tempUnitGroup = requireView().findViewById(R.id.temp_unit_group);
        // The saved value is the id of the checked unit button
        int savedTempId = preferences.getInt("temp_unit_chosen_switch", R.id.celsius_button);
        // Checking the group here, before the unit listeners are added below, keeps the restore
        // from triggering them.
        tempUnitGroup.check(savedTempId);

        LinearLayout hourClockWrapper = requireView().findViewById(R.id.hour_clock_wrapper);
        LinearLayout minuteClockWrapper = requireView().findViewById(R.id.minute_clock_wrapper);

        TextView textColorLabel = requireView().findViewById(R.id.text_color_label);
        TextView backgroundColorLabel = requireView().findViewById(R.id.background_color_label);

        // The chosen layout is stored as a resource entry name, not an id, and defaults to the
        // entry name of widget_analog20.
        String selectedWidgetLayoutName = preferences.getString("widget_layout_analog", getResources().getResourceEntryName(R.layout.widget_analog20));
        getResources().getIdentifier(selectedWidgetLayoutName, "layout", "twelve.weather.example");

        // Each SettingsClickListener gets a code telling it which control was clicked; in this
        // method each code from 0 to 0x12 is used exactly once.
        requireView().findViewById(2131361916).setOnClickListener(new SettingsClickListener(this, preferences, 0xA));

        MaterialButton celsiusButton = this.celsiusButton;
        // Both unit listeners receive the toggle group as well as the sheet and the preferences.
        CelsiusCheckListener celsiusListener = new CelsiusCheckListener(this, preferences, tempUnitGroup);
        celsiusButton.addOnCheckedChangeListener(celsiusListener);

        MaterialButton fahrenheitButton = this.fahrenheitButton;
        FahrenheitCheckListener fahrenheitListener = new FahrenheitCheckListener(this, preferences, tempUnitGroup);
        fahrenheitButton.addOnCheckedChangeListener(fahrenheitListener);

        // Attached after setChecked above, so restoring the suffix state does not invoke it.
        suffixCheckBox.setOnCheckedChangeListener(new SuffixSwitchListener(this, preferences));

        // The hour toggle uses SwitchingClickListener with code 3 and no preferences, unlike the
        // minute and date toggles.
        hourBoldButton.setOnClickListener(new SwitchingClickListener(3, this));
        minuteBoldButton.setOnClickListener(new SettingsClickListener(this, preferences, 0xF));
        dateBoldButton.setOnClickListener(new SettingsClickListener(this, preferences, 0x10));
        requireView().findViewById(2131362171).setOnClickListener(new SettingsClickListener(this, preferences, 0x11));
        requireView().findViewById(2131362144).setOnClickListener(new SettingsClickListener(this, preferences, 0x12));
        requireView().findViewById(2131362260).setOnClickListener(new SettingsClickListener(this, preferences, 0));
        requireView().findViewById(2131362173).setOnClickListener(new SettingsClickListener(this, preferences, 1));
        requireView().findViewById(2131361796).setOnClickListener(new SettingsClickListener(this, preferences, 2));
        requireView().findViewById(2131361798).setOnClickListener(new SettingsClickListener(this, preferences, 3));
        requireView().findViewById(2131362649).setOnClickListener(new SettingsClickListener(this, preferences, 4));
        requireView().findViewById(2131362172).setOnClickListener(new SettingsClickListener(this, preferences, 5));
        requireView().findViewById(2131362145).setOnClickListener(new SettingsClickListener(this, preferences, 6));
        requireView().findViewById(2131362261).setOnClickListener(new SettingsClickListener(this, preferences, 7));
        requireView().findViewById(2131362174).setOnClickListener(new SettingsClickListener(this, preferences, 8));
        requireView().findViewById(2131361797).setOnClickListener(new SettingsClickListener(this, preferences, 9));
        requireView().findViewById(2131361799).setOnClickListener(new SettingsClickListener(this, preferences, 0xB));
        requireView().findViewById(2131362556).setOnClickListener(new SettingsClickListener(this, preferences, 0xC));
        requireView().findViewById(2131362254).setOnClickListener(new SettingsClickListener(this, preferences, 0xD));
        requireView().findViewById(2131362387).setOnClickListener(new SettingsClickListener(this, preferences, 0xE));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.analog_settings_sheet, container, false);
    }
}
