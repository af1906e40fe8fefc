package unnamed;

public final class LaunchAction10 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final TypewriterPlayer topAppsElement;

    public LaunchAction10(CoroutineScope3 scope, TypewriterPlayer topAppsElement) {
        this.scope = scope;
        this.topAppsElement = topAppsElement;
    }

    @Override
    public final Object invoke() {
        // The launched coroutine's handle is discarded; invoke returns Unit without waiting.
        CoroutineLauncher4.launch(this.scope, null, null, new HotWordEmitter(this.topAppsElement, null), 3);
        return UnitValue.UNIT;
    }
}
