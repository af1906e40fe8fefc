package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SyncTaskLauncher
implements Function0 {
    public final CoroutineScope scope;
    public final Navigator task;

    public SyncTaskLauncher(CoroutineScope scope, Navigator task) {
        this.scope = scope;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        NotesSheetDismissEmitter notesSheetDismissEmitter = new NotesSheetDismissEmitter(this.task, null);
        CoroutineLauncher4.launch(this.scope, null, null, notesSheetDismissEmitter, 3);
        return Unit.INSTANCE;
    }
}
