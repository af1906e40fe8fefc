/*
 * Zero-argument callback that, on each call, creates a new NotesSheetHideEmitter for the captured
 * navigator. It launches that emitter in the captured scope with an empty context and default
 * start, then returns without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        NotesSheetHideEmitter notesSheetHideEmitter = new NotesSheetHideEmitter(this.dataSource, null);
        // The Job returned by launch is dropped, so this callback neither joins nor cancels the
        // coroutine; its lifetime follows the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, notesSheetHideEmitter);
        return Unit.INSTANCE;
    }
}
