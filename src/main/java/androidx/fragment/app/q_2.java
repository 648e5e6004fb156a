package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A Fragment that keeps its animations and container where the weather provider reads them. */
public class q_2 extends Fragment {

    /** The fragment's animation resource ids, and the transition code of its next change. */
    public static class AnimationInfo {
        public int d; // enter
        public int e; // exit
        public int f; // pop enter
        public int g; // pop exit
        public int h; // next transition
    }

    /** Null until an animation or transition is set. */
    public AnimationInfo O;
    /** The container the fragment's view was created in (Fragment.mContainer). */
    public ViewGroup K;

    /** Sets the enter, exit, pop enter and pop exit animations. */
    public void P(int enter, int exit, int popEnter, int popExit) {
        if (O == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
            return;
        }
        ensureAnimationInfo().d = enter;
        O.e = exit;
        O.f = popEnter;
        O.g = popExit;
    }

    @Override
    void setNextTransition(int nextTransition, int nextTransitionStyle) {
        super.setNextTransition(nextTransition, nextTransitionStyle);
        if (O != null || nextTransition != 0) {
            ensureAnimationInfo().h = nextTransition;
        }
    }

    @Override
    void performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        K = container;
        super.performCreateView(inflater, container, savedInstanceState);
    }

    private AnimationInfo ensureAnimationInfo() {
        if (O == null) {
            O = new AnimationInfo();
        }
        return O;
    }
}
