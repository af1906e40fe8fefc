package unnamed;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft;

public final class ModeSwitchFunction implements Lambda1 {

    /**
     * Fixed at construction, so an instance always produces the same type.
     */
    public final boolean alternate;

    public ModeSwitchFunction(boolean alternate) {
        this.alternate = alternate;
    }

    @Override
    public Object invoke(Object p1) {
        // Copies the draft with only the type changed: 1 when alternate, else 2.
        ScheduledTaskDraft draft = (ScheduledTaskDraft) p1;
        int nextType = (alternate ? 1 : 2);
        return ScheduledTaskDraft.copy(draft, null, null, null, nextType, null, null, 55);
    }
}
