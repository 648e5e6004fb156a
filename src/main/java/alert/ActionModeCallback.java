package alert;

/** The callback an action mode is started with. */
public interface ActionModeCallback {
}
