/*
 * Restart lambda for the selection indicator. It replays the Indicator call with the label, index
 * and checked flag captured when the lambda was made.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledToggleRenderer implements Function2 {
    public final String label;

    public final int index;
    public final boolean checked;
    public final int changedBits;

    public LabeledToggleRenderer(final boolean checked, final int index, final int changedBits, final String label) {
        this.label = label;
        this.index = index;
        this.checked = checked;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 before updateChangedFlags, which makes Compose run Indicator rather than skip
        // it.
        SelectionSheetKt.Indicator(this.label, this.index, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
        return Unit.INSTANCE;
    }
}
