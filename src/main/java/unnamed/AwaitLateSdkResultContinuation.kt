/*
 * Races two event sources on attemptHolder and returns the first PaymentResult that either one
 * produces. On first entry, label 0 builds a ChannelSelect and registers two clauses. The
 * lateSuccess clause is handled by AwaitLateSdkResultSuccessContinuation, and the sdkEvents clause
 * by AwaitLateSdkResultMapContinuation. It then suspends in awaitResult. When resumed with label
 * 1, the incoming value is the selected result. Any other label is an illegal resume.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.billing.WechatPaymentAttempt\$awaitLateSdkResult\$2", f = "WechatPaymentAttempt.kt", l = [179], m = "invokeSuspend", v = 1)
class AwaitLateSdkResultContinuation(
    val attemptHolder: WechatPaymentAttempt,
    continuation: CoroutineContinuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the coroutine has not started yet. 1 means it suspended in awaitResult, so the next
     * resume must carry the chosen PaymentResult.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // The scope value is discarded. Only attemptHolder is carried into the fresh instance that
        // will actually run.
        return AwaitLateSdkResultContinuation(attemptHolder, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation runs a new instance from label 0, never this one.
        return (create(p1 as TaskScope, p2 as CoroutineContinuation<*>) as AwaitLateSdkResultContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            val oxsScope = ChannelSelect<PaymentResult>(context)

            // Wait for whichever source delivers a result first
            val sourceSuccess = attemptHolder.lateSuccess.selectClause()
            oxsScope.onSource(sourceSuccess, AwaitLateSdkResultSuccessContinuation(2, null))

            val sourceCanceled = attemptHolder.sdkEvents.selectClause()
            oxsScope.onSource(sourceCanceled, AwaitLateSdkResultMapContinuation(2, null))

            // Set before awaitResult so that a later resume enters the label 1 branch instead of
            // registering the clauses a second time.
            label = 1
            val mergedFlow = oxsScope.awaitResult(this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (mergedFlow === suspended) return suspended
            return mergedFlow
        } else if (label == 1) {
            ResultKt.throwOnFailure(result)
            // Here result is whatever PaymentResult the winning clause's handler returned, for
            // example PurchaseSuccess when lateSuccess fires first.
            return result
        }

        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
