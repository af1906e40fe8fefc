/*
 * Launches ChatHistoryScrollAction for the captured pager state in the captured scope and returns
 * at once. The launch adds no context and starts by default, so the work runs on the scope's
 * dispatcher and is cancelled with the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.pager.PagerState;

public final class ScopeLaunchAction4 implements Function0 {
    public final CoroutineScope scope;
    public final PagerState state;

    public ScopeLaunchAction4(CoroutineScope scope, PagerState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatHistoryScrollAction(this.state, null));
        return Unit.INSTANCE;
    }
}
