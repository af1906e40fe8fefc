package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.selects.select

/**
 * One WeChat payment in progress, tied to its transaction (the prepay id) so that WeChat's
 * callback can be matched to it.
 */
class PaymentAttempt(val transactionId: String?) {
    /** The outcome WxUtils reports: from WeChat's callback, or VERIFY when the user came back. */
    enum class Outcome {
        SUCCESS,
        USER_CANCELLED,
        VERIFY,
    }

    val outcome = CompletableDeferred<Outcome>()
    val result = CompletableDeferred<PaymentResult>()

    /** Completed when the attempt is disposed (its activity went away). */
    val deferred = CompletableDeferred<Unit>()
    var paused = false
    var failed = false

    fun dispose() {
        deferred.complete(Unit)
    }

    /** Waits for the attempt to end: disposed is pending, otherwise as its outcome says. */
    suspend fun waitForResult(): PurchaseResult = select {
        deferred.onAwait { PurchaseResult.PurchasePending }
        outcome.onAwait {
            when (it) {
                Outcome.SUCCESS -> PurchaseResult.PurchaseSuccess
                Outcome.USER_CANCELLED -> PurchaseResult.PurchaseFailed("user_cancel")
                Outcome.VERIFY -> PurchaseResult.PurchasePending
            }
        }
    }
}
