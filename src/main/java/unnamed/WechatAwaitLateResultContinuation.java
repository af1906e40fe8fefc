/*
 * Continuation that resumes WechatPaymentAttempt.awaitLateSdkResult for one attempt, storing the
 * resume result and a label word between runs.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt", f = "WechatPaymentAttempt.kt", l = { 160 }, m = "awaitLateSdkResult", v = 1)
public final class WechatAwaitLateResultContinuation extends ContinuationImpl {
    public Object savedResult;
    public int labelBits;
    public final WechatPaymentAttempt attempt;

    public WechatAwaitLateResultContinuation(final WechatPaymentAttempt attempt, final ContinuationImpl continuation) {
        super(continuation);
        this.attempt = attempt;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        this.savedResult = savedResult;
        // Raising the sign bit marks the continuation as resumed, so awaitLateSdkResult reuses it
        // rather than creating a fresh one.
        this.labelBits |= Integer.MIN_VALUE;
        return WechatPaymentAttempt.awaitLateSdkResult(this.attempt, this);
    }
}
