/*
 * Drag callback that starts a TemplateListDragJob in the captured scope for each DragOffset it
 * receives, carrying the drag and fetch states; it returns right away without waiting for the job.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsSessionLauncher implements Function1 {
    public final CoroutineScope scope;
    public final MutableState dragState;
    public final FetchState fetchState;

    public SettingsSessionLauncher(CoroutineScope coroutineScope, MutableState mutableState, FetchState fetchState) {
        this.scope = coroutineScope;
        this.dragState = mutableState;
        this.fetchState = fetchState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragOffset offset = (DragOffset) obj;
        // Each call launches a separate coroutine, so rapid drags can have several jobs in flight.
        CoroutineLauncher.launch(this.scope, null, null, new TemplateListDragJob(this.dragState, offset, this.fetchState, null), 3);
        return Unit.INSTANCE;
    }
}
