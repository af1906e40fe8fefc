package unnamed;

/**
 * Launches the clear emitter in the given scope and returns without waiting for it.
 */
public final class ClearEmitterCallback implements ThunkCallback {
    public final CoroutineScope3 scope;

    public final SyncViewModel vm;

    public ClearEmitterCallback(CoroutineScope3 scope, SyncViewModel vm) {
        this.scope = scope;
        this.vm = vm;
    }

    @Override
    public final Object invoke(){
        ModifierClearEmitter emitter = new ModifierClearEmitter(this.vm, null);
        CoroutineLauncher4.launch(this.scope, null, null, emitter, 3);
        return UnitValue.UNIT;
    }
}
