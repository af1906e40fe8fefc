/*
 * No-argument callback that launches an EmitCurrentValueEffect for the view model in the stored
 * scope, then returns Unit straight away without waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLaunchAction2 implements Function0 {

    public final CoroutineScope scope;
    public final TopicSelectionState viewModel;

    public ScopeLaunchAction2(CoroutineScope scope, TopicSelectionState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EmitCurrentValueEffect effect = new EmitCurrentValueEffect(this.viewModel, null);
        // The empty context adds nothing, so the coroutine runs under the scope's own context, and
        // the default start schedules it at once.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
