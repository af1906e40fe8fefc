package unnamed;

public final class LaunchCoroutine implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final ChatSuggestionFetcher repository;

    public LaunchCoroutine(
            final CoroutineScope3 proxy,
            final ChatSuggestionFetcher settingsRepoProxy) {
        this.scope = proxy;
        this.repository = settingsRepoProxy;
    }

    @Override
    public final Object invoke() {
        // Starts the work in scope and returns without waiting for it.
        CreateNewTagDialogFlowEmitThird syncRingSettingsLambda = new CreateNewTagDialogFlowEmitThird(
                this.repository, null);
        CoroutineLauncher4.launch(this.scope, null, null, syncRingSettingsLambda, 3);
        return UnitValue.UNIT;
    }
}
