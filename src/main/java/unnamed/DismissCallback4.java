/*
 * Dismiss handler that first clears every selection in the sheet and then, if a Callbacks object
 * was supplied, calls its onConfirm. A null onDismissed just skips that step. Returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback4 implements Function0 {
    public final ItemSelectionState sheet;
    public final Callbacks onDismissed;

    public DismissCallback4(ItemSelectionState sheet, Callbacks onDismissed) {
        super();
        this.sheet = sheet;
        this.onDismissed = onDismissed;
    }

    @Override
    public final Object invoke() {
        this.sheet.setAllSelected(false);
        var onDismissed = this.onDismissed;
        if (onDismissed != null) {
            onDismissed.onConfirm();
        }
        return Unit.INSTANCE;
    }
}
