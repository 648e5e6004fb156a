package androidx.fragment.app;

/** A FragmentActivity whose fragment manager is reached as r.d(). */
public class u_2 extends FragmentActivity {

    public final Fragments r = new Fragments();

    /** This activity's fragments. */
    public class Fragments {

        public J_2 d() {
            return new J_2(getSupportFragmentManager());
        }
    }
}
