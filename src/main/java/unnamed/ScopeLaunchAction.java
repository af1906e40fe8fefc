package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ScopeLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final TaskCompletionCallback source;
    public final MutableState state;

    public ScopeLaunchAction(CoroutineScope scope, TaskCompletionCallback source, MutableState state) {
        this.scope = scope;
        this.source = source;
        this.state = state;
    }

    /**
     * Each call hands a new CollectVisualSelectionProgress task, built for source and state, to
     * scope.
     */
    @Override
    public final Object invoke() {
        ImageEditorScreenKt.CollectVisualSelectionProgress task =
                new ImageEditorScreenKt.CollectVisualSelectionProgress(source, state, null);
        ow3.c(scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
