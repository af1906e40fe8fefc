/*
 * Renders MemorySettingsScreen with the captured view model and callback under the composer
 * supplied at call time, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLauncher3 implements Function2 {
    public final RecordingListViewModel viewModel;
    public final Function0 callback;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public ActionLauncher3(RecordingListViewModel recordingListViewModel, Function0 thunkCallback, int i) {
        this.viewModel = recordingListViewModel;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only null-checked by the getClass call above; the flags passed
        // on are always updateChangedFlags(1), never the caller's value.
        MemorySettingsKt.MemorySettingsScreen(this.viewModel, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
