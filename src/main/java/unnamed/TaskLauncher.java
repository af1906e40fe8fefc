/*
 * When invoked, bundles the two state holders, the callback, the coroutine scope and the event
 * function into a CloseMemoReference and passes it to the editor's dispatchClose. Nothing runs at
 * construction, and each invocation builds a new reference from the same stored values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TaskLauncher implements Function0 {
    public final NoteEditor scheduler;
    public final MutableState stateHolder;
    public final MutableState dataHolder;
    public final AppStateHolder callback;
    public final CoroutineScope scope;
    public final Function1 block;

    public TaskLauncher(NoteEditor scheduler, MutableState stateHolder, MutableState dataHolder, AppStateHolder callback, CoroutineScope scope, Function1 sendEvent) {
        this.scheduler = scheduler;
        this.stateHolder = stateHolder;
        this.dataHolder = dataHolder;
        this.callback = callback;
        this.scope = scope;
        this.block = sendEvent;
    }

    @Override
    public final Object invoke() {
        CloseMemoReference closeMemoReference = new CloseMemoReference(stateHolder, dataHolder, callback, scope, block);
        scheduler.dispatchClose(closeMemoReference);
        return Unit.INSTANCE;
    }
}
