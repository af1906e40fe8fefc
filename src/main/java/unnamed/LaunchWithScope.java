/*
 * Callback that launches a coroutine in the held scope for each value it receives. The coroutine
 * runs a ChatEmitWithValueAction built from the view model and that value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchWithScope implements Function1 {
    public final CoroutineScope scope;
    public final PagerViewModel viewModel;

    public LaunchWithScope(CoroutineScope coroutineScope, PagerViewModel pagerViewModel) {
        this.scope = coroutineScope;
        this.viewModel = pagerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value throws here, before any coroutine is launched.
        obj.getClass();
        ChatEmitWithValueAction action = new ChatEmitWithValueAction(this.viewModel, obj, null);
        CoroutineLauncher.launch(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
