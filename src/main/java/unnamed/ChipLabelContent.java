/*
 * Composable content lambda that renders the status banner for the captured view model; the
 * composer comes from the first argument, and the second is only checked for null before being
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipLabelContent implements Function2 {
    public final StatusViewModel viewModel;

    /**
     * The int argument is accepted but not stored.
     */
    public ChipLabelContent(StatusViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        StatusViewModel viewModel = this.viewModel;
        SettingsComposables.StatusBanner(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
