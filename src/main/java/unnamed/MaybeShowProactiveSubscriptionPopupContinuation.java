/*
 * Coroutine frame for MainActivity.maybeShowProactiveSubscriptionPopup, which can suspend at three
 * points. Between suspensions it keeps a string key, a minute value, the latest result and the
 * label. Resumption calls the static method again with the activity and this frame.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Состояние приостановки для maybeShowProactiveSubscriptionPopup
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.MainActivity", f = "MainActivity.kt", l = {1431, 1434, 1436}, m = "maybeShowProactiveSubscriptionPopup", v = 1)
public final class MaybeShowProactiveSubscriptionPopupContinuation extends ContinuationImpl {
    // This field and currentMinute hold values the method still needs after a suspension point.
    public String lastShownMinuteKey;
    public long currentMinute;
    public Object result;
    public int label;
    public final MainActivity activity;

    public MaybeShowProactiveSubscriptionPopupContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks this as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.maybeShowProactiveSubscriptionPopup(this.activity, this);
    }
}
