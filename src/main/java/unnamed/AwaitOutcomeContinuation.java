/*
 * Holds the suspended state of WechatPaymentAttempt.awaitOutcome, keeping the attempt function
 * across suspension. invokeSuspend records the result, flags the frame as resuming and calls
 * awaitOutcome again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt", f="WechatPaymentAttempt.kt", l={116,122}, m="awaitOutcome", v=1)
public final class AwaitOutcomeContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final WechatPaymentAttempt owner;
    public Function1 attempt;

    public AwaitOutcomeContinuation(WechatPaymentAttempt owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the resumed call reads its state from this frame
        // rather than from a new argument.
        return this.owner.awaitOutcome(null, (ContinuationImpl)this);
    }
}
