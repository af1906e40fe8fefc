/*
 * Keeps the state of a suspended call to the activity's reload method. When resumed, it stores the
 * result and calls reload again, passing itself, so the call continues.
 */
package unnamed;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity", f = "QuickCreateWidgetConfigActivity.kt", l = 121, m = "reload", v = 1)
public final class ReloadContinuation extends ContinuationImpl {

    public int flags;

    public Object result;

    public QuickCreateWidgetConfigActivity activityRef;

    public final QuickCreateWidgetConfigActivity activity;

    public ReloadContinuation(QuickCreateWidgetConfigActivity quickCreateWidgetConfigActivity, ContinuationImpl continuation2) {
        super(continuation2);
        activity = quickCreateWidgetConfigActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of flags follows the Kotlin coroutine convention that marks this
        // continuation as resuming, so reload carries on from its saved state instead of starting
        // over.
        result = obj;
        flags |= Integer.MIN_VALUE;
        Object reloaded = QuickCreateWidgetConfigActivity.reload(activity, this);
        return reloaded;
    }
}
