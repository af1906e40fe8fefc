/*
 * Handles the lateSuccess clause. The Unit it receives is ignored, and it yields
 * PaymentResult.PurchaseSuccess unless the resume result carries a failure, which throwOnFailure
 * rethrows.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt\$awaitLateSdkResult\$2\$1\$1", f = "WechatPaymentAttempt.kt", l = [], m = "invokeSuspend", v = 1)
class AwaitLateSdkResultSuccessContinuation(i: Int, continuation: CoroutineContinuation<*>?) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // The incoming value is not kept because the result does not depend on it.
        return AwaitLateSdkResultSuccessContinuation(2, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Unit, p2 as CoroutineContinuation<*>) as AwaitLateSdkResultSuccessContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return PaymentResult.PurchaseSuccess
    }
}
