/*
 * Holds the resume state of NonTouchScrollingLogic.userScroll: result receives the value on
 * resumption and label records the resume point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.NonTouchScrollingLogic", f = "NonTouchScrollingLogic.kt", l = 55, m = "userScroll$foundation", v = 1)
public final class UserScrollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NonTouchScrollingLogic logic;

    public UserScrollContinuation(NonTouchScrollingLogic nonTouchScrollingLogic, ContinuationImpl continuation2) {
        super(continuation2);
        this.logic = nonTouchScrollingLogic;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of the saved frame, which is why
        // the first argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.logic.userScroll(null, this);
    }
}
