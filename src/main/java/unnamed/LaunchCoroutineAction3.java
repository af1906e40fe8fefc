package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineAction3 implements ThunkCallback {
    public final CoroutineScope scope;
    public final TriFunction block;
    public final TagInfo callback;

    public LaunchCoroutineAction3(CoroutineScope coroutineScope, TriFunction block, TagInfo tagInfo) {
        this.scope = coroutineScope;
        this.block = block;
        this.callback = tagInfo;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(scope, null, null, new ComposeTagPages.SetTagEnabledJob(block, callback, null), 3);
        return Unit.INSTANCE;
    }
}
