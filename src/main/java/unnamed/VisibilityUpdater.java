/*
 * When invoked, sets the sheet's visible state to true unless the view model's running flag is
 * currently true, in which case nothing changes; it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityUpdater implements Function0 {
    public final MutexGuard viewModel;
    public final ShareImageSheetState uiState;

    public VisibilityUpdater(final MutexGuard viewModel, final ShareImageSheetState uiState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        Object state = this.viewModel.isRunningFlow.state.getValue();
        // The flow's current value is read once and cast to Boolean.
        if (!((Boolean) state)) {
            java.lang.Boolean isExport = Boolean.valueOf(true);
            this.uiState.visible.setValue(isExport);
        }
        return Unit.INSTANCE;
    }

}
