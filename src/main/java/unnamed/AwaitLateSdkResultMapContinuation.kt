/*
 * Maps one SdkPayStatus event from sdkEvents to a PaymentResult. create stores the event, and
 * invokeSuspend reads it back and switches on its ordinal.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt\$awaitLateSdkResult\$2\$1\$2", f = "WechatPaymentAttempt.kt", l = [], m = "invokeSuspend", v = 1)
class AwaitLateSdkResultMapContinuation(i: Int, continuation: CoroutineContinuation<*>?) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create. invokeSuspend casts it to SdkPayStatus, so a value of any other type
     * fails at that cast.
     */
    var event: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val continuation = AwaitLateSdkResultMapContinuation(2, completion)
        continuation.event = value
        return continuation as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as SdkPayStatus, p2 as CoroutineContinuation<*>) as AwaitLateSdkResultMapContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val status = event as SdkPayStatus
        ResultKt.throwOnFailure(result)
        // The mapping depends on enum declaration order. Ordinal 0 gives PurchaseConfirmed, 1
        // gives PurchaseFailed("user_cancel"), and 2 gives PurchaseSuccess. Reordering
        // SdkPayStatus would change the outcome.
        return when (status.ordinal) {
            0 -> PaymentResult.PurchaseConfirmed
            1 -> PaymentResult.PurchaseFailed("user_cancel")
            2 -> PaymentResult.PurchaseSuccess
            else -> {
                // Any other ordinal is passed to WhenErrors.noBranchMatched. null is returned only
                // if that call returns.
                WhenErrors.noBranchMatched()
                null
            }
        }
    }
}
