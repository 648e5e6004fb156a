package androidx.fragment.app;

import java.util.ArrayList;

/** Pops the back stack down to the entry with id (the top entry when id is negative), with flags. */
public class I_2 implements FragmentManagerImpl.OpGenerator {

    private final J_2 fragmentManager;
    private final int id;
    private final int flags;

    public I_2(J_2 fragmentManager, int id, int flags) {
        this.fragmentManager = fragmentManager;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isRecordPop) {
        return fragmentManager.manager.popBackStackState(records, isRecordPop, null, id, flags);
    }
}
