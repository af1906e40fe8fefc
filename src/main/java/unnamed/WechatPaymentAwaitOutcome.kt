/*
 * Waits for the first of three signals on a payment attempt and turns it into a PurchaseResult.
 * Completion of attempt.deferred gives pending, and the attempt's outcome is mapped by ordinal. A
 * verification run in the caller's scope returns success directly or falls back to the attempt's
 * own result. The verification job is cancelled once select returns or throws.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

class WechatPaymentAwaitOutcome(
    private val verification: suspend () -> Boolean,
    private val attempt: PaymentAttempt,
) {
    suspend fun awaitOutcome(
        scope: CoroutineScope,
    ): PurchaseResult {
        // Starts verification concurrently so it can race the attempt's own signals.
        val job = scope.async {
            PaymentVerificationRunner.run(verification)
        }
        try {
            // Takes whichever clause completes first, and when several are ready at once the one
            // listed first wins.
            return select {
                attempt.deferred.onAwait {
                    PaymentOutcomeDoneCollector.result()
                }
                attempt.outcome.onAwait { outcome ->
                    PaymentStateMapper.map(outcome)
                }
                job.onAwait { done ->
                    PaymentOutcomeCollector.collect(attempt, done)
                }
            }
        } finally {
            // Stops verification when another clause wins or the wait is cancelled. It has no
            // effect if verification already finished.
            job.cancel()
        }
    }

    private object PaymentOutcomeDoneCollector {
        fun result(): PurchaseResult {
            return PurchaseResult.PurchasePending
        }
    }

    private object PaymentVerificationRunner {
        suspend fun run(verification: suspend () -> Boolean): PurchaseResult {
            return try {
                if (verification()) {
                    PurchaseResult.PurchaseSuccess
                } else {
                    PurchaseResult.PurchasePending
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PurchaseResult.PurchasePending
            }
        }
    }

    private object PaymentStateMapper {
        fun map(value: PaymentAttempt.Outcome): PurchaseResult {
            // Maps by ordinal: 0 success, 1 user cancel, 2 pending, so reordering PaymentAttempt.Outcome
            // changes the result.
            return when (value.ordinal) {
                0 -> PurchaseResult.PurchaseSuccess
                1 -> PurchaseResult.PurchaseFailed("user_cancel")
                2 -> PurchaseResult.PurchasePending
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private object PaymentOutcomeCollector {
        suspend fun collect(
            attempt: PaymentAttempt,
            done: PurchaseResult,
        ): PurchaseResult {
            // If deferred completed meanwhile, the verification result is dropped and pending is
            // returned. Otherwise success is returned directly and anything else waits on
            // attempt.waitForResult.
            return if (
                attempt.deferred.isCompleted
            ) {
                PurchaseResult.PurchasePending
            } else {
                if (done == PurchaseResult.PurchaseSuccess) {
                    done
                } else {
                    attempt.waitForResult()
                }
            }
        }
    }
}
