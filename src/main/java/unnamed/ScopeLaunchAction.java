/*
 * Each invoke starts a coroutine in the held scope that runs CollectVisualSelectionProgress with
 * the stored source and state, then returns at once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final TaskCompletionCallback source;
    public final MutableState state;

    public ScopeLaunchAction(CoroutineScope scope, TaskCompletionCallback source, MutableState state) {
        this.scope = scope;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A new task is built on every invoke, so two invokes run two separate coroutines, and
        // both end when the scope is cancelled.
        ImageEditorScreenKt.CollectVisualSelectionProgress task =
                new ImageEditorScreenKt.CollectVisualSelectionProgress(source, state, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
