/*
 * Restart lambda that calls SubscriptionScreensKt.actionCard again with the captured callback and
 * the enabled string, passing flags from updateChangedFlags(1). The Integer argument is only
 * unboxed and then ignored, and the int constructor argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionDialogLambda implements Function2 {
    public final String enabled;
    public final Function0 callback;

    public ActionDialogLambda(int unused, Function0 callback, String enabled) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        ((Integer) p1).intValue();
        SubscriptionScreensKt.actionCard(RecomposeScopeImplKt.updateChangedFlags(1), compose, callback, enabled);
        return Unit.INSTANCE;
    }
}
