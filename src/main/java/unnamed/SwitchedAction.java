package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;

import java.util.Objects;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 that serves three actions, chosen by kind. Kind 0 opens a link using the stored
 * Context. Kind 1 runs the Function0 currently held in a MutableState. Any other kind builds a taq
 * from a QuickCreateWidgetConfigActivity's application context.
 */
public final class SwitchedAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchedAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // The target's type must match the kind, or the cast throws ClassCastException. Only the
        // default branch returns something other than Unit.
        switch (i) {
            case 0:
                ShareUtilsKt.openLink((Context) obj, BinaryFieldMath.getPlatformSuffixed().f);
                return Unit.INSTANCE;
            case 1:
                ((Function0) ((MutableState) obj).getValue()).invoke();
                return Unit.INSTANCE;
            default:
                Context applicationContext = ((QuickCreateWidgetConfigActivity) obj).getApplicationContext();
                return new taq(Objects.requireNonNull(applicationContext));
        }
    }
}
