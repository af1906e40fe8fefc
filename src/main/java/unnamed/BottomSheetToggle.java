/*
 * Zero-argument callback that fires one of two refresh triggers, chosen by a flag fixed at
 * construction, and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetToggle implements Function0 {
    public final /* synthetic */ boolean primary;
    public final /* synthetic */ NoteViewModel2 primaryPanel;
    public final /* synthetic */ TodoViewModel secondaryPanel;

    public BottomSheetToggle(boolean primary, NoteViewModel2 primaryPanel, TodoViewModel secondaryPanel) {
        this.primary = primary;
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
    }

    @Override
    public final Object invoke() {
        if (this.primary) {
            this.primaryPanel.refreshQueue.trigger();
        } else {
            this.secondaryPanel.todoEvents.trigger();
        }
        return Unit.INSTANCE;
    }
}
