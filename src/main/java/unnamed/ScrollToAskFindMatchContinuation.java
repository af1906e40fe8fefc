/*
 * Holds the suspended state of scrollToAskFindMatch (owner, scale, match index and total) between
 * resumptions. invokeSuspend stores the result, sets the sign bit of label and calls the function
 * again with this object.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskTextUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollToAskFindMatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BillingItemLoader owner;
    public float scale;
    public int matchIndex;
    public int total;

    public ScrollToAskFindMatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AskTextUtils.scrollToAskFindMatch(null, 0, 0.0F, this);
    }
}
