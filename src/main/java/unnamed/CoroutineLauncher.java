/*
 * A no-argument callback that launches an IntroduceAnimationDelayCoroutine for the held
 * IntroduceController in the held scope each time it is invoked. It uses an empty context and
 * default start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final IntroduceController action;

    public CoroutineLauncher(CoroutineScope coroutineScope, IntroduceController controller) {
        this.scope = coroutineScope;
        this.action = controller;
    }

    @Override
    public final Object invoke() {
        IntroduceController controller = this.action;
        // A fresh coroutine object is created on every call, so invoking the callback twice starts
        // two independent coroutines rather than restarting one.
        IntroduceAnimationDelayCoroutine introduceAnimationDelayCoroutine = new IntroduceAnimationDelayCoroutine(controller, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, introduceAnimationDelayCoroutine);
        return Unit.INSTANCE;
    }
}
