/*
 * Callback that turns off the view model's loading and showing flags and then runs the supplied
 * completion callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenRunAction implements Function0 {
    public final Function0 onComplete;
    public final SettingsRingIntroViewModel viewModel;

    public ResetThenRunAction(SettingsRingIntroViewModel viewModel, Function0 onComplete) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        SettingsRingIntroViewModel viewModel = this.viewModel;
        Function0 onComplete = this.onComplete;
        viewModel.setLoading(false);
        viewModel.setShowing(false);
        // onComplete runs last, after both flags are already false; if it throws, the flags stay
        // cleared.
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
