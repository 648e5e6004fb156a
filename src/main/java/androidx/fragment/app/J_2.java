package androidx.fragment.app;

/** An activity's fragment manager, taking queued operations. */
public class J_2 {

    final FragmentManagerImpl manager;

    public J_2(FragmentManager manager) {
        this.manager = (FragmentManagerImpl) manager;
    }

    /** Queues op; without allowStateLoss this throws once the activity's state was saved. */
    public void v(I_2 op, boolean allowStateLoss) {
        manager.enqueueAction(op, allowStateLoss);
    }
}
