package app.content;

/** Holds the lock shared by the widgets. */
public class ColorHolder {

    /** Guards the widgets' colour reads and writes. */
    public static final Object lock = new Object();
}
