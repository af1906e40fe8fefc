/*
 * Continuation for the suspending reload of QuickOpenWidgetConfigActivity. When resumed, it stores
 * the result, sets the top bit of label and calls loadConfig again with itself. That call can then
 * continue from the state saved in this object.
 */
package unnamed;

import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity", f = "QuickOpenWidgetConfigActivity.kt", l = 121, m = "reload", v = 1)
public final class QuickOpenReloadContinuation extends ContinuationImpl {
    public QuickOpenWidgetConfigActivity activityRef;
    public Object result;
    public int label;
    public final QuickOpenWidgetConfigActivity activity;

    public QuickOpenReloadContinuation(QuickOpenWidgetConfigActivity quickOpenWidgetConfigActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = quickOpenWidgetConfigActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under Kotlin's suspend convention, the callee checks this bit to tell a resumed
        // continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return QuickOpenWidgetConfigActivity.loadConfig(this.activity, this);
    }
}
