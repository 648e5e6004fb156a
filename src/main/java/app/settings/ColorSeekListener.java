/*
 * Turns a colour picker seek bar into a stored transparency. Every progress change writes the
 * bar's value under a key chosen by kind and sets the same value as the alpha of a preview image,
 * so the preview always shows what was saved.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.SeekBar;

import twelve.weather.mibrahim.ColorPickerActivity;
import twelve.weather.mibrahim.R;

/**
 * Saves a transparency seek bar of the colour picker as a float preference and shows it on the
 * matching preview image. The kind picks the key: 0 the temperature icon ("digit1alpha_analog"),
 * 1 the analog background ("backgroundTransparency_analog"), 2 the digital background
 * ("backgroundTransparency").
 */
public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final ColorPickerActivity activity;
    private final SeekBar seekBar;
    private final SharedPreferences prefs;
    /**
     * 0, 1 or 2 as in the class comment; any other value falls through to the digital background
     * key.
     */
    private final int kind;

    public ColorSeekListener(ColorPickerActivity activity, SeekBar seekBar, SharedPreferences prefs, int kind) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The bar runs from 0 to 255, the range setImageAlpha takes.
        String key = kind == 0 ? "digit1alpha_analog" : kind == 1 ? "backgroundTransparency_analog" : "backgroundTransparency";
        // The int progress is saved as a float, so progress 128 is stored as 128.0f and readers
        // must use getFloat.
        prefs.edit().putFloat(key, seekBar.getProgress()).apply();
        // Only kind 0 uses the temperature preview; kinds 1 and 2 both update the analog preview
        // image.
        ImageView preview = activity.findViewById(kind == 0 ? R.id.transparencyPreview : R.id.transparencyAnalogPreview);
        preview.setImageAlpha(seekBar.getProgress());
    }

    /**
     * Touch start and stop need no work, because every change is already saved in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
