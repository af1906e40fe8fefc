package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchAction4 implements Function0 {
    public final CoroutineScope scope;
    public final f6p state;

    public ScopeLaunchAction4(CoroutineScope scope, f6p state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new ChatHistoryScrollAction, and none is reused across calls.
        ow3.c(this.scope, null, null, new ChatHistoryScrollAction(this.state, null), 3);
        return Unit.INSTANCE;
    }
}
