package app.settings;

import androidx.fragment.app.Fragment;

/**
 * The settings page of the analog configure screen; its back button (app.alert.ActionClickListener
 * case 25) pops it off the back stack.
 * TODO(kotlin merge): extends androidx.fragment.app.q_2 once branch `kotlin` is merged.
 */
public class SettingsFragment extends Fragment {
}
