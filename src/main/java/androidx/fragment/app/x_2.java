/*
 * Holds exactly one of two animation kinds: each constructor sets its argument and leaves the
 * other field null, so callers test which one is non-null.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.view.animation.Animation;

/** A fragment's loaded enter or exit animation: either a view Animation or an Animator. */
public class x_2 {

    public final Animation animation;
    public final Animator animator;

    public x_2(Animation animation) {
        this.animation = animation;
        this.animator = null;
    }

    public x_2(Animator animator) {
        this.animation = null;
        this.animator = animator;
    }
}
