package unnamed;

public final class CoroutineLauncher6 implements ThunkCallback {
    public final CoroutineScope3 scope;

    public final LauncherTarget target;

    public CoroutineLauncher6(final CoroutineScope3 scope, final LauncherTarget target) {
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final ModifierClearNestedEmitter emitter = new ModifierClearNestedEmitter(this.target, null);
        CoroutineLauncher4.launch$default(this.scope, null, null, emitter, 3);
        return UnitValue.UNIT;
    }
}
