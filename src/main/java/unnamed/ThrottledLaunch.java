/*
 * Click handler that drops repeated invocations. When more than 300 ms have passed since the last
 * invoke, it marks the progress state as checked and launches a LoginEmailCheckCoroutine in the
 * held scope with the action, key and progress. The last-invoke time is kept in ClickThrottle and
 * shared by every instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThrottledLaunch implements Function0 {
    public final CoroutineScope scope;
    public final MutableValue progress;
    public final Function2 action;
    public final String key;

    public ThrottledLaunch(CoroutineScope coroutineScope, MutableValue mutableState, Function2 checkAction, String checkKey) {
        this.scope = coroutineScope;
        this.progress = mutableState;
        this.action = checkAction;
        this.key = checkKey;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        // Ignore invocations that follow the previous one within 300 ms.
        if (now - ClickThrottle.lastInvokeTime > 300L) {
            MutableValue progress = this.progress;
            // Progress is set before the launch, so the state is already true when the coroutine
            // starts.
            LoginActivityKt.setChecked(progress, true);
            LoginEmailCheckCoroutine c = new LoginEmailCheckCoroutine(action, key, progress, null);
            CoroutineLauncher.launch(this.scope, null, null, c, 3);
        }
        ClickThrottle.lastInvokeTime = now;
        return Unit.INSTANCE;
    }
}
