/*
 * Fragment subclass that records its animation ids, next transition code and creation container in
 * public fields that other code reads. AnimationInfo is made lazily by ensureAnimationInfo, so a
 * fragment that only ever receives zero ids and codes never allocates one.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A Fragment that keeps its animations and container where the weather provider reads them. */
public class q_2 extends Fragment {

    /** The fragment's animation resource ids, and the transition code of its next change. */
    public static class AnimationInfo {
        public int enterAnim;
        public int exitAnim;
        public int popEnterAnim;
        public int popExitAnim;
        public int nextTransition;
    }

    /** Null until an animation or transition is set. */
    public AnimationInfo animationInfo;
    /** The container the fragment's view was created in (Fragment.mContainer). */
    public ViewGroup container;

    /** Sets the enter, exit, pop enter and pop exit animations. */
    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        // Example: setAnimations(0, 0, 0, 0) on a fresh fragment returns here and leaves
        // animationInfo null; once info exists, zeros are written so earlier ids are cleared.
        if (animationInfo == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
            return;
        }
        // ensureAnimationInfo must run first; the next three lines rely on animationInfo being
        // non-null after it.
        ensureAnimationInfo().enterAnim = enter;
        animationInfo.exitAnim = exit;
        animationInfo.popEnterAnim = popEnter;
        animationInfo.popExitAnim = popExit;
    }

    @Override
    void setNextTransition(int nextTransition, int nextTransitionStyle) {
        // The base Fragment still receives the transition; this field only mirrors the code for
        // readers of animationInfo.
        super.setNextTransition(nextTransition, nextTransitionStyle);
        // Same lazy rule as setAnimations: a zero code on a fragment with no info creates none,
        // but once info exists a zero overwrites the old code.
        if (animationInfo != null || nextTransition != 0) {
            ensureAnimationInfo().nextTransition = nextTransition;
        }
    }

    @Override
    void performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base call, so the field already holds the container while the view is
        // being created.
        this.container = container;
        super.performCreateView(inflater, container, savedInstanceState);
    }

    private AnimationInfo ensureAnimationInfo() {
        if (animationInfo == null) {
            animationInfo = new AnimationInfo();
        }
        return animationInfo;
    }
}
