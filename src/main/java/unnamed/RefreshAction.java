/*
 * Calls W on the held dialog with both arguments false each time it runs, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final DismissibleDialog dialog;

    public RefreshAction(DismissibleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.W(false, false);
        return Unit.INSTANCE;
    }
}
