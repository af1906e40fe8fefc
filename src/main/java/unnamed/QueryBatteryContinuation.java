/*
 * Saved state for the link's queryBattery suspend call. It keeps spilled values, the last result
 * and a state label between suspension points, and resuming passes this object back into
 * queryBattery.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link", f = "CardSdkClientHolder.kt", l = {894, 896}, m = "queryBattery", v = 1)
public final class QueryBatteryContinuation extends ContinuationImpl {
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final CardSdkClientHolder.Link link;

    public QueryBatteryContinuation(CardSdkClientHolder.Link link, ContinuationImpl completion) {
        super(completion);
        this.link = link;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the state in the lower bits and adds only the sign bit, which queryBattery
        // can test to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.link.queryBattery(0L, this);
    }
}
