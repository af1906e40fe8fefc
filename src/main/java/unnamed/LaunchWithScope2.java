/*
 * Callback that, on each invocation, launches a new coroutine in the given scope running
 * QuaternaryActionContinuation over the two ShareActionSheetState values, returning Unit without
 * waiting.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchWithScope2 implements Function0 {
    public final CoroutineScope scope;
    public final ShareActionSheetState first;
    public final ShareActionSheetState second;

    public LaunchWithScope2(CoroutineScope scope, ShareActionSheetState first, ShareActionSheetState second) {
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // A fresh continuation is built per call, so repeated invocations start independent
        // coroutines.
        QuaternaryActionContinuation continuation = new QuaternaryActionContinuation(first, second, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        return Unit.INSTANCE;
    }
}
