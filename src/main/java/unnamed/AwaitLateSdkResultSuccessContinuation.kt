package unnamed

/**
 * Mapper for the late-success clause: its input is ignored and the result is always
 * PurchaseSuccess.
 */
@CoroutineDebugInfo(c = "com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt\$awaitLateSdkResult\$2\$1\$1", f = "WechatPaymentAttempt.kt", l = [], m = "invokeSuspend", v = 1)
class AwaitLateSdkResultSuccessContinuation(i: Int, continuation: CoroutineContinuation<*>?) : SuspendLambda2(i, continuation), BinaryFunction {
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        return AwaitLateSdkResultSuccessContinuation(2, completion) as CoroutineContinuation<UnitValue>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as UnitValue, p2 as CoroutineContinuation<*>) as AwaitLateSdkResultSuccessContinuation).invokeSuspend(UnitValue)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return PaymentResult.PurchaseSuccess
    }
}
