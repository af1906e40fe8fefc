/*
 * Keeps the activity and callbacks alive while the coroutine its annotation names
 * startQuickCreatePage is suspended. Resuming stores the result, sets label's sign bit and
 * re-enters QuickCreateWidgetHandler.launchActivityWithTimeout with this continuation.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.glance.QuickCreateWidgetNavigationKt", f = "QuickCreateWidgetNavigation.kt", l = {142}, m = "startQuickCreatePage", v = 1)
public final class QuickCreateNavigationContinuation extends ContinuationImpl {
    public Activity activity;
    public ActivityCallbacks callbacks;
    public int label;
    public Object result;

    public QuickCreateNavigationContinuation(Continuation continuation3) {
        super(continuation3);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing keeps label's other bits unchanged; e.g. 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return QuickCreateWidgetHandler.launchActivityWithTimeout(null, null, false, this);
    }
}
