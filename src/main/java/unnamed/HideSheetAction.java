/*
 * Zero-argument callback that calls W(false, false) on the held UpdateDialogFragment and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSheetAction implements Function0 {
    public final UpdateDialogFragment sheet;

    public HideSheetAction(UpdateDialogFragment updateDialogFragment) {
        this.sheet = updateDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.sheet.W(false, false);
        return Unit.INSTANCE;
    }
}
