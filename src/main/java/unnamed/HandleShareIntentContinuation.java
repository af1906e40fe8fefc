package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for the suspending handleShareIntent on MainActivity. On resume it stores the
 * result and calls the static method again with the activity and itself, passing null as the
 * middle argument.
 */
@DebugMetadata(c="com.lorleto.prirelia.common.ui.main.MainActivity", f="MainActivity.kt", l={1195, 1199, 1202}, m="handleShareIntent", v=1)
public final class HandleShareIntentContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public HandleShareIntentContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.handleShareIntent(activity, null, this);
    }
}
