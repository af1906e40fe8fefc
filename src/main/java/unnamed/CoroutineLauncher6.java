/*
 * Action that starts a coroutine in scope running a ModifierClearNestedEmitter for target, then
 * returns without waiting.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher6 implements Function0 {
    public final CoroutineScope scope;

    public final LauncherTarget target;

    public CoroutineLauncher6(final CoroutineScope scope, final LauncherTarget target) {
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final ModifierClearNestedEmitter emitter = new ModifierClearNestedEmitter(this.target, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs on whatever dispatcher scope
        // carries. A new emitter is created on each call.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emitter);
        return Unit.INSTANCE;
    }
}
