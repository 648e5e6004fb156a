/*
 * Dialog-style screen that edits one stored color, chosen by the "origin" extra. onCreate reads
 * the color strings from the "prefs" file and loads the one matching origin into the picker and
 * the original-color panel. For three origins it also shows a transparency seek bar wired to
 * ColorSeekListener. Picker changes flow to the new-color panel and the hex field through
 * onColorChanged, and typed hex flows back to the picker through afterTextChanged. Save writes the
 * new panel's color as #AARRGGBB under the origin's key, while Cancel only closes.
 */
package twelve.weather.mibrahim;

import app.settings.ColorSeekListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.weather2.ColorChangeListener;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own listener for the picker, both buttons and the hex field, so every
 * callback works on the fields below.
 */
public class ColorPickerActivity extends Activity implements
        ColorChangeListener,
        View.OnClickListener,
        TextWatcher,
        TextView.OnEditorActionListener {

    public ColorPanelView originalColorPanel;
    public ColorPickerView colorPicker;
    public ColorPanelView newColorPanel;

    public EditText hexEditText;

    /**
     * Only used as the fallback for the "icons_color" key.
     */
    public String defaultIconColor;
    public Button saveButton;
    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);

        setContentView(R.layout.color_picker);

        setFinishOnTouchOutside(false);   // prevent dialog closing when touched outside

        SharedPreferences prefs;
        // This is the same "prefs" file MediumAdaptive reads; for instance, a color saved here for
        // back7Button becomes that widget's background tint.
        prefs = getSharedPreferences("prefs", 0);

        String store = getPackageManager().getInstallerPackageName(getPackageName());
        // When the installer package differs, including when it is null, finish() is requested.
        // onCreate still runs to its end before the activity closes.
        if (!"com.android.vending".equals(store)) finish();

        colorPicker = findViewById(R.id.color_picker_view);
        originalColorPanel = findViewById(R.id.color_panel_old);
        newColorPanel = findViewById(R.id.color_panel_new);
        saveButton = findViewById(R.id.save_button);
        cancelButton = findViewById(R.id.cancel_button);
        hexEditText = findViewById(R.id.edit_hex_color);
        // The watcher is registered before any setText, so the initial hex text set at the end of
        // onCreate already runs afterTextChanged.
        hexEditText.addTextChangedListener(this);
        hexEditText.setOnEditorActionListener(this);
        SeekBar transparencyAnalogBar = findViewById(R.id.transparencyAnalogBar);
        SeekBar alphaBar = findViewById(R.id.alphaBar);

        LinearLayout oldColorPanelLayout = (LinearLayout) originalColorPanel.getParent();
        // Aligns the original-color row with the picker's horizontal padding.
        oldColorPanelLayout.setPadding(colorPicker.getPaddingLeft(), 0, colorPicker.getPaddingRight(), 0);

        colorPicker.setOnColorChangedListener(this);

        // Colors are stored as strings in the #RRGGBB or #AARRGGBB shapes that Color.parseColor
        // accepts, and most default to white.
        String tempIconColor = prefs.getString("temp_icon_color", "#ffffff");
        String tempTextColor = prefs.getString("temp_text_color", "#ffffff");
        String otherTextsColor = prefs.getString("other_texts_color", "#ffffff");
        String hourHandColor = prefs.getString("hour_hand_color", "#ffffff");
        String secondHandColor = prefs.getString("second_hand_color", "#ffffff");
        String middleClockColor = prefs.getString("middle_clock_color", "#ffffff");
        String widgetBackgroundColorAnalog = prefs.getString("widgetBackground_analog", "#ffffff");
        // The digital background defaults to black with alpha 0x50, which is 80 of 255, instead of
        // white.
        String widgetBackgroundColor = prefs.getString("widgetBackground", "#50000000");
        String digitalDigit1Color = prefs.getString("digit1color", "#ffffff");
        String digitalDigit2Color = prefs.getString("digit2color", "#ffffff");
        String digitalWeekColor = prefs.getString("weekcolor", "#ffffff");
        defaultIconColor = "#FFD8CB";
        String iconsColor = prefs.getString("icons_color", defaultIconColor);



        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // origin names the setting being edited. Each test below is separate, and an unknown
            // or absent origin leaves the picker at its own starting color.
            String id = extras.getString("origin");
            if (id != null && id.equals("back1Button")) {
                colorPicker.setColor(Color.parseColor(tempIconColor), true);
                originalColorPanel.setColor(Color.parseColor(tempIconColor));
                LinearLayout LLAlphaBar = findViewById(R.id.LLAlphaBar);
                        LLAlphaBar.setVisibility(View.VISIBLE);
                colorPicker.setAlphaSliderVisible(false);
                ImageView transparencyPreview = findViewById(R.id.transparencyPreview);
                // Alpha values are stored as floats and truncated to int; the default 220 lies
                // inside the 0 to 255 range that setImageAlpha takes.
                transparencyPreview.setImageAlpha((int)prefs.getFloat("digit1alpha_analog", 220));
                alphaBar.setProgress((int)prefs.getFloat("digit1alpha_analog", 220));

                // Only back1Button, back7Button and digital_background wire a seek bar, each with
                // its own ColorSeekListener and a different final argument (0, 1, 2).
                alphaBar.setOnSeekBarChangeListener(new ColorSeekListener(ColorPickerActivity.this, alphaBar, prefs, 0));
            }
            if (id != null && id.equals("back2Button")) {
                colorPicker.setColor(Color.parseColor(tempTextColor), true);
                originalColorPanel.setColor(Color.parseColor(tempTextColor));
            }
            if (id != null && id.equals("back3Button")) {
                colorPicker.setColor(Color.parseColor(otherTextsColor), true);
                originalColorPanel.setColor(Color.parseColor(otherTextsColor));
            }
            if (id != null && id.equals("back4Button")) {
                colorPicker.setColor(Color.parseColor(hourHandColor), true);
                originalColorPanel.setColor(Color.parseColor(hourHandColor));
            }
            if (id != null && id.equals("back5Button")) {
                colorPicker.setColor(Color.parseColor(secondHandColor), true);
                originalColorPanel.setColor(Color.parseColor(secondHandColor));
            }
            if (id != null && id.equals("back6Button")) {
                colorPicker.setColor(Color.parseColor(middleClockColor), true);
                originalColorPanel.setColor(Color.parseColor(middleClockColor));
            }
            if (id != null && id.equals("back7Button")) {
                colorPicker.setColor(Color.parseColor(widgetBackgroundColorAnalog), true);
                originalColorPanel.setColor(Color.parseColor(widgetBackgroundColorAnalog));
                LinearLayout LLTransparencyAnalog = findViewById(R.id.LLTransparencyAnalog);
                // back7Button hides the transparency row while enabling the picker's alpha slider;
                // digital_background shows both.
                LLTransparencyAnalog.setVisibility(View.GONE);
                colorPicker.setAlphaSliderVisible(true);
                ImageView transparencyAnalogPreview = findViewById(R.id.transparencyAnalogPreview);
                transparencyAnalogPreview.setImageAlpha((int)prefs.getFloat("backgroundTransparency_analog", 180));
                transparencyAnalogBar.setProgress((int)prefs.getFloat("backgroundTransparency_analog", 180));
                transparencyAnalogBar.setOnSeekBarChangeListener(new ColorSeekListener(ColorPickerActivity.this, transparencyAnalogBar, prefs, 1));
            }
            if (id != null && id.equals("digital_background")) {
                colorPicker.setColor(Color.parseColor(widgetBackgroundColor), true);
                originalColorPanel.setColor(Color.parseColor(widgetBackgroundColor));
                LinearLayout LLTransparencyAnalog = findViewById(R.id.LLTransparencyAnalog);
                LLTransparencyAnalog.setVisibility(View.VISIBLE);
                colorPicker.setAlphaSliderVisible(true);
                ImageView transparencyAnalogPreview = findViewById(R.id.transparencyAnalogPreview);
                transparencyAnalogPreview.setImageAlpha((int)prefs.getFloat("backgroundTransparency", 180));
                transparencyAnalogBar.setProgress((int)prefs.getFloat("backgroundTransparency", 180));
                transparencyAnalogBar.setOnSeekBarChangeListener(new ColorSeekListener(ColorPickerActivity.this, transparencyAnalogBar, prefs, 2));
            }
            if (id != null && id.equals("digital_digital1")) {
                colorPicker.setColor(Color.parseColor(digitalDigit1Color), true);
                originalColorPanel.setColor(Color.parseColor(digitalDigit1Color));
            }
            if (id != null && id.equals("digital_digital2")) {
                colorPicker.setColor(Color.parseColor(digitalDigit2Color), true);
                originalColorPanel.setColor(Color.parseColor(digitalDigit2Color));
            }
            if (id != null && id.equals("digital_week_text")) {
                colorPicker.setColor(Color.parseColor(digitalWeekColor), true);
                originalColorPanel.setColor(Color.parseColor(digitalWeekColor));
            }

            if (id != null && id.equals("iconsColor")) {
                colorPicker.setColor(Color.parseColor(iconsColor), true);
                originalColorPanel.setColor(Color.parseColor(iconsColor));
            }
        }

        // Seeds the hex field from the picker. Through the watcher this also pushes the same color
        // into the new-color panel, unless it is #FF000000 or #00000000.
        hexEditText.setText(colorToHexString(colorPicker.getColor()));
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Called for each picker color change: it mirrors the color into the new panel, then rewrites
     * the hex field, which runs afterTextChanged again.
     */
    public void onColorChanged() {
        newColorPanel.setColor(colorPicker.getColor());
        try {
            // colorToHexString always returns # plus eight uppercase digits, so this pattern and
            // the empty-string check both pass for every color. The pattern is recompiled on each
            // call.
            boolean matches = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8}|[0-9A-F]{3}|[0-9A-F]{6}|[0-9A-F]{8})")
                    .matcher(colorToHexString(colorPicker.getColor())).matches();
            if (!colorToHexString(colorPicker.getColor()).equals("") && matches) {
                hexEditText.setText(colorToHexString(colorPicker.getColor()));
            }
        } catch (IllegalArgumentException e) {
        }
    }


    /**
     * EditText listener to receive updates from changes on the hexadecimal color editText
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field rather than editable; both hold the same text here.
        String hexColor = hexEditText.getText().toString();
        String colorPattern = "#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8}|[0-9A-F]{3}|[0-9A-F]{6}|[0-9A-F]{8})";
        Pattern pattern = Pattern.compile(colorPattern);
        Matcher matcher;
        try {
            matcher = pattern.matcher(hexColor);
            boolean matches = matcher.matches();
            // Worked cases: "#ff112233" matches the lowercase branch and moves the picker, while
            // "#Ff112233" mixes cases and is ignored. "#FF000000" and "#00000000" are skipped by
            // name. "#fff" matches, but Color.parseColor rejects three digits and the empty catch
            // drops it.
            if (!editable.toString().equals("") && !hexColor.equals("#FF000000") && !hexColor.equals("#00000000") && matches) {
                colorPicker.setColor(Color.parseColor(hexColor));
                newColorPanel.setColor(Color.parseColor(hexColor));
            }
        } catch (IllegalArgumentException e) {
        }
    }


    /**
     * OnEditorActionListener that consumes every editor action
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks every IME action as handled, so the keyboard's default handling,
        // such as closing on Done, does not run.
        return true;
    }

    /**
     * Click listener for the Save and Cancel buttons
     */
    @Override
    public void onClick(View v) {
        // Cancel skips straight to finish() and Save stores before finishing. A click from any
        // other view returns and leaves the activity open.
        int viewId = v.getId();
        if (viewId != R.id.cancel_button) {
            if (viewId != R.id.save_button) {
                return;
            }
            // Each matching origin writes one key with apply(), which commits to memory at once
            // and to disk in the background.
            SharedPreferences prefs = getSharedPreferences("prefs", 0);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String id = extras.getString("origin");
                if (id != null && id.equals("back1Button")) {
                    // The saved value comes from the new-color panel, not from the picker, and is
                    // formatted as #AARRGGBB.
                    prefs.edit().putString("temp_icon_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back2Button")) {
                    prefs.edit().putString("temp_text_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back3Button")) {
                    prefs.edit().putString("other_texts_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back4Button")) {
                    prefs.edit().putString("hour_hand_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back5Button")) {
                    prefs.edit().putString("second_hand_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back6Button")) {
                    prefs.edit().putString("middle_clock_color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("back7Button")) {
                    prefs.edit().putString("widgetBackground_analog", colorToHexString(newColorPanel.getColor())).apply();
                }
                    if (id != null && id.equals("digital_background")) {
                        prefs.edit().putString("widgetBackground", colorToHexString(newColorPanel.getColor())).apply();
                    }
                if (id != null && id.equals("digital_digital1")) {
                    prefs.edit().putString("digit1color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("digital_digital2")) {
                    prefs.edit().putString("digit2color", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("digital_week_text")) {
                    prefs.edit().putString("weekcolor", colorToHexString(newColorPanel.getColor())).apply();
                }
                if (id != null && id.equals("iconsColor")) {
                    prefs.edit().putString("icons_color", colorToHexString(newColorPanel.getColor())).apply();
                }
            }
        }
        finish();
    }

    /**
     * Convert a color int to its HTML #AARRGGBB String representation
     *
     * @param color color int to convert
     * @return String representation of the color
     */
    public static String colorToHexString(int color) {
        // %08X prints the int's two's-complement bits as eight uppercase hex digits. Opaque white
        // (-1) becomes "#FFFFFFFF" and 0x50000000 becomes "#50000000", and Color.parseColor reads
        // either back unchanged.
        return String.format("#%08X", color);
    }

}
