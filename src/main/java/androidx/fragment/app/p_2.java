package androidx.fragment.app;

/** Thrown when a when-branch that cannot be reached is reached (an unknown coroutine start). */
public class p_2 extends RuntimeException {

    public p_2() {
        super();
    }
}
