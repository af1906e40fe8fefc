package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, notesSheetDismissEmitter);
        return Unit.INSTANCE;
    }
}
