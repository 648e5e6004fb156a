package androidx.activity;

/** Holds the activity f that a click acts on. */
public class e_2 {
    public final Object f;

    public e_2(Object f) {
        this.f = f;
    }
}
