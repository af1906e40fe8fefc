/*
 * Kotlin callback that, when invoked with any argument, asks the host's current action mode to
 * refresh itself, and does nothing while no action mode is open.
 */
package unnamed;

import android.view.ActionMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionModeInvalidator implements Function1 {
    public final TextToolbarHost host;

    @Override
    public final Object invoke(Object p0) {
        ActionMode actionMode = this.host.actionMode;
        if (actionMode != null) {
            actionMode.invalidate();
        }
        return Unit.INSTANCE;
    }

    public ActionModeInvalidator(TextToolbarHost host) {
        this.host = host;
    }
}
