/*
 * Holds the suspended state of MainActivity.showRatingDialogIfNeed. The fields keep saved locals,
 * the last resumed result and the state label across suspension points. invokeSuspend re-enters
 * that function with this object.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.MainActivity", f = "MainActivity.kt", l = {1379, 1381, 1383}, m = "showRatingDialogIfNeed", v = 1)
public final class RatingDialogContinuation extends ContinuationImpl {
    public String savedText;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final MainActivity activity;

    public RatingDialogContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // On re-entry the function takes its progress from this continuation, so the null and
        // false arguments are not the values it resumes with.
        return MainActivity.showRatingDialogIfNeed(this.activity, null, false, this);
    }
}
