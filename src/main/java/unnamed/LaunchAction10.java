/*
 * Each invocation launches a new coroutine in the held scope, running HotWordEmitter for the
 * stored player, and returns without waiting for that coroutine to finish. The returned job is not
 * kept, so repeated calls start separate coroutines that can run side by side.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction10 implements Function0 {
    public final CoroutineScope scope;
    public final TypewriterPlayer topAppsElement;

    public LaunchAction10(CoroutineScope scope, TypewriterPlayer topAppsElement) {
        this.scope = scope;
        this.topAppsElement = topAppsElement;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HotWordEmitter(this.topAppsElement, null));
        return Unit.INSTANCE;
    }
}
