package unnamed;

import android.app.Activity;

@u6e(c = "com.lorleto.prirelia.common.glance.QuickCreateWidgetNavigationKt", f = "QuickCreateWidgetNavigation.kt", l = {142}, m = "startQuickCreatePage", v = 1)
public final class QuickCreateNavigationContinuation extends Continuation2 {
    public Activity activity;
    public ActivityCallbacks callbacks;
    public int label;
    public Object result;

    public QuickCreateNavigationContinuation(Continuation3 continuation3) {
        super(continuation3);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return QuickCreateWidgetHandler.launchActivityWithTimeout(null, null, false, this);
    }
}
