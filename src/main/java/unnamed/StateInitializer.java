/*
 * Callback that resets a text input. It applies an empty-string change to the state through
 * AskUserInputUi, using the stored config and change callback, then triggers the auto-save worker
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateInitializer implements NoParamCallback {
    public final Function1 callback;
    public final TextInputState state;
    public final TextInputConfig config;
    public final AutoSaveWorker scheduler;

    public StateInitializer(TextInputConfig config, TextInputState state, AutoSaveWorker scheduler, Function1 singleParamCallback) {
        this.scheduler = scheduler;
        this.state = state;
        this.config = config;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        Function1 singleParamCallback = this.callback;
        AutoSaveWorker worker = this.scheduler;
        TextInputState state = this.state;
        TextInputConfig config = this.config;

        // Runs before the trigger, so the worker is started only after the empty text has been
        // applied to the state.
        AskUserInputUi.applyTextChange(state, config, singleParamCallback, "");
        AutoSaveWorker.trigger(worker);
        return Unit.INSTANCE;
    }
}
