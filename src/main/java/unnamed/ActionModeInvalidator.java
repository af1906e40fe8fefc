package unnamed;

import android.view.ActionMode;

/**
 * Rebuilds the host's action mode menu. It does nothing when no action mode is shown.
 */
public final class ActionModeInvalidator implements SingleParamCallback {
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
