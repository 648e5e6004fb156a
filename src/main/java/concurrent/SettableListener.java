package concurrent;

/** One entry of a SettableResult's listener list. */
public class SettableListener {
}
