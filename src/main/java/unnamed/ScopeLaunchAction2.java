package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
        CoroutineLauncher4.launch(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
