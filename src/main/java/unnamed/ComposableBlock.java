package unnamed;

public final class ComposableBlock implements Function2 {
    public final ComposableMode mode;

    public final ComposableController controller;

    /**
     * Callback: onDismiss.
     */
    public final SingleParamCallback onDismiss;

    public final AutoSaveWorker scope;

    public ComposableBlock(ComposableController composableController, ComposableMode composableMode, AutoSaveWorker autoSaveWorker, SingleParamCallback singleParamCallback) {
        this.mode = composableMode;
        this.controller = composableController;
        this.onDismiss = singleParamCallback;
        this.scope = autoSaveWorker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ComposableMode composableMode = this.mode;
            boolean changed = composer.changed(composableMode.ordinal()) | composer.changedInstance(this.controller) | composer.changed(this.onDismiss);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new ComposableBody(this.controller, composableMode, this.scope, this.onDismiss);
                composer.updateRememberedValue(rememberedValue);
            }
            AskUserInputUi.renderCloseButton((ThunkCallback) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
