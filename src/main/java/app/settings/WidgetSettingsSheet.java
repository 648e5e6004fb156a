package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of background shapes. Its argument "origin" says which shape key a tap writes
 * (0 base, 1 widget, 2 second widget shape); BackgroundShapeListener acts on its slots.
 */
public class WidgetSettingsSheet extends BottomSheetDialogFragment {
    public Bundle arguments;

    public View iconSlot26;
    public View iconSlot27;
    public View iconSlot28;
    public View iconSlot29;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
