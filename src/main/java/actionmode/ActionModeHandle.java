package actionmode;

/** A started action mode, as a weather provider's view animator returns it (none by default). */
public interface ActionModeHandle {
}
