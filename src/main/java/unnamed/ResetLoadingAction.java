/*
 * Callback that clears a loading flag and then applies a stored SettingsValue as the view model's
 * filter type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingAction implements Function0 {
    public final MutableState loading;
    public final NoteViewModel2 viewModel;
    public final SettingsValue settingsValue;

    public ResetLoadingAction(MutableState loading, NoteViewModel2 viewModel, SettingsValue settingsValue) {
        this.loading = loading;
        this.viewModel = viewModel;
        this.settingsValue = settingsValue;
    }

    @Override
    public final Object invoke() {
        MutableState loading = this.loading;
        // loading becomes false before filterType is written, so anything reacting to the filter
        // change sees loading already cleared.
        loading.setValue(Boolean.FALSE);
        this.viewModel.filterType.setValue(this.settingsValue);
        return Unit.INSTANCE;
    }
}
