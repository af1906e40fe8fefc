package unnamed;

@CoroutineDebugInfo(c="com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt", f="WechatPaymentAttempt.kt", l={116,122}, m="awaitOutcome", v=1)
public final class AwaitOutcomeContinuation
extends Continuation2 {
    public Object result;
    public int label;
    public final WechatPaymentAttempt owner;
    public SingleParamCallback attempt;

    public AwaitOutcomeContinuation(WechatPaymentAttempt owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitOutcome(null, (Continuation2)this);
    }
}
