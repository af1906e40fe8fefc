package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the clear emitter in the given scope and returns without waiting for it.
 */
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
        CoroutineLauncher4.launch(this.scope, null, null, emitter, 3);
        return Unit.INSTANCE;
    }
}
