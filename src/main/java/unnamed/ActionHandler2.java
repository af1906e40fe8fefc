/*
 * Runs one of four fixed actions on a stored target, chosen by the kind given at construction, and
 * returns the result as a Kotlin Function0 value.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import com.lorleto.prirelia.common.ui.account.AccountDeviceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHandler2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        // Kind 0 opens the account device screen with the target as context, 1 returns the list
        // size boxed as an Integer, and 2 sets the visibility state to true.
        switch (i) {
            case 0:
                ActivityLauncher.start((Context) target, AccountDeviceActivity.class);
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(((EnumList) target).size());
            case 2:
                ((ViewState2) target).visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 lands here, so the target must be a Window or
                // null; a null window skips both the flag and the 0.3 dim amount.
                Window window = (Window) target;
                if (window != null) {
                    window.addFlags(2);
                    window.setDimAmount(0.3f);
                }
                return Unit.INSTANCE;
        }
    }
}
