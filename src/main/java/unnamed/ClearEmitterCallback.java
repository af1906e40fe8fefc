/*
 * When invoked, starts a ModifierClearEmitter coroutine for the held SyncViewModel on the held
 * scope. It returns Unit at once and does not wait for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearEmitterCallback implements Function0 {
    public final CoroutineScope scope;

    public final SyncViewModel vm;

    public ClearEmitterCallback(CoroutineScope scope, SyncViewModel vm) {
        this.scope = scope;
        this.vm = vm;
    }

    @Override
    public final Object invoke(){
        ModifierClearEmitter emitter = new ModifierClearEmitter(this.vm, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emitter);
        return Unit.INSTANCE;
    }
}
