package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Launches a {@link NotesSheetHideEmitter} coroutine in the captured scope. */
public final class LaunchCoroutineAction7 implements Function0 {
    public final CoroutineScope scope;
    public final Navigator dataSource;

    public LaunchCoroutineAction7(CoroutineScope scope, Navigator dataSource) {
        this.scope = scope;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        // Each invoke launches a new coroutine, even if an earlier one is still running.
        NotesSheetHideEmitter notesSheetHideEmitter = new NotesSheetHideEmitter(this.dataSource, null);
        CoroutineLauncher4.launch(this.scope, null, null, notesSheetHideEmitter, 3);
        return Unit.INSTANCE;
    }
}
