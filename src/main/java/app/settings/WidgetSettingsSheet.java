/*
 * Shows the background shapes in a grid. onCreate keeps the arguments bundle in a public field.
 * onViewCreated gives every grid child a BackgroundShapeListener holding this fragment, the
 * "prefs" preferences and the child's index. The four iconSlot fields expose particular shape
 * views to those listeners.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import twelve.weather.mibrahim.R;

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
        // The arguments are read before the view exists, so they are ready for any tap; the field
        // is null when no arguments were set.
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_settings_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences preferences = requireContext().getSharedPreferences("prefs", 0);
        iconSlot26 = view.findViewById(R.id.shape_01d3);
        iconSlot27 = view.findViewById(R.id.shape_01d7);
        iconSlot28 = view.findViewById(R.id.shape_01d8);
        iconSlot29 = view.findViewById(R.id.shape_01d2);
        // A shape's position in the grid is its slot.
        GridLayout grid = view.findViewById(R.id.shape_grid);
        // Every grid child is bound, so a shape added to the layout becomes the next slot.
        // Reordering children changes which slot a shape writes.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).setOnClickListener(new BackgroundShapeListener(this, preferences, i));
        }
    }
}
