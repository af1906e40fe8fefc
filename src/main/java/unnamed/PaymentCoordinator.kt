package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Runs one WeChat payment at a time: publishes the attempt for WeChat's callback, launches the
 * payment and waits for its outcome while the order is verified with the server.
 */
class PaymentCoordinator {
    var currentAttempt: PaymentAttempt? = null

    suspend fun awaitPayment(
        transactionId: String?,
        launchPayment: suspend (PaymentAttempt) -> Boolean,
        verifyPayment: suspend () -> Boolean,
    ): PurchaseResult {
        val attempt = PaymentAttempt(transactionId)
        currentAttempt = attempt
        try {
            if (!launchPayment(attempt)) return PurchaseResult.PurchaseFailed("wechat_launch_failed")
            return coroutineScope { WechatPaymentAwaitOutcome(verifyPayment, attempt).awaitOutcome(this) }
        } finally {
            if (currentAttempt === attempt) currentAttempt = null
        }
    }
}
