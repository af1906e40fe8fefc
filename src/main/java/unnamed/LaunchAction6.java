package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction6 implements Function0 {
    public final CoroutineScope scope;
    public final NoteViewModel2 viewModel;

    public LaunchAction6(final CoroutineScope scope, final NoteViewModel2 viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, (new UpdateDescEffect(null, this.viewModel)), 3);
        return Unit.INSTANCE;
    }
}
