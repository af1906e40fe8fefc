/*
 * A no-argument callback that passes its captured coroutine scope, ask view model and message to
 * runOnRecreate, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AskActionInvoker2 implements Function0 {
    public final CoroutineScope scope;
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 state;
    public final AskMessage callback;

    public AskActionInvoker2(CoroutineScope scope, com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel, AskMessage askItem) {
        this.scope = scope;
        this.state = askViewModel;
        this.callback = askItem;
    }

    @Override
    public final Object invoke() {
        // invoke takes no input, so every call repeats runOnRecreate with the same three objects
        // fixed at construction.
        com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel = this.state;
        AskMessage askItem = this.callback;
        com.lorleto.prirelia.common.ui.ask.AskComposablesKt.runOnRecreate(this.scope, askViewModel, askItem);
        return Unit.INSTANCE;
    }
}
