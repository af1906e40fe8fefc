/*
 * No-argument action that launches an UpdateDescEffect coroutine for the note view model on the
 * captured scope. It returns at once, without waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction6 implements Function0 {
    public final CoroutineScope scope;
    public final NoteViewModel2 viewModel;

    public LaunchAction6(final CoroutineScope scope, final NoteViewModel2 viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
        // dispatcher and job. DEFAULT start schedules it right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (new UpdateDescEffect(null, this.viewModel)));
        return Unit.INSTANCE;
    }
}
