/*
 * Holds every argument of UpgradeReadyContent and, when called with a composer, calls it again
 * with those same values. The incoming flags are unboxed, but only the captured flags are passed
 * on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleDialogComposable implements Function2 {
    public final Integer index;
    public final Modifier state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ToggleViewModel viewModel;
    public final int changedFlags;


    public ToggleDialogComposable(Modifier state, ToggleViewModel viewModel, boolean enabled, Integer index, boolean visible, boolean expanded, Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.index = index;
        this.visible = visible;
        this.expanded = expanded;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer cmp = (Composer) composer;
        ((Integer) flags).intValue();
        // OR with 1 sets the lowest bit of the captured flags before updateChangedFlags runs; for
        // example, captured flags of 6 become 7.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        FirmwareUpgradeUiKt.UpgradeReadyContent(this.state, this.viewModel, this.enabled, this.index, this.visible, this.expanded, this.onConfirm, this.onDismiss, cmp, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
