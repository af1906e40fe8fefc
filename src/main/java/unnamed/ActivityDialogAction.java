/*
 * Runs one of three actions on a stored target, chosen by kind. Kind 0 invokes the target as a
 * Function0, kind 1 adds window flag 2 and sets a 0.3 dim amount on it as a Window, and any other
 * kind opens AboutComposeActivity from it as a Context.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDialogAction implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityDialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The target's runtime type must match kind; for example, kind 1 with a Context target
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                final Window window = (Window) target;
                // A null Window is allowed and makes this action a no-op.
                if (window != null) {
                    window.addFlags(2);
                    window.setDimAmount(0.3f);
                }
                return Unit.INSTANCE;
            }
        }
        ActivityLauncher.start((Context) target, AboutComposeActivity.class);
        return Unit.INSTANCE;
    }
}
