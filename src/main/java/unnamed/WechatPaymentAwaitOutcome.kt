package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

class WechatPaymentAwaitOutcome(
    private val verification: suspend () -> Boolean,
    private val attempt: WechatPaymentAttempt,
) {
    suspend fun awaitOutcome(
        scope: CoroutineScope,
    ): PurchaseResult {
        val job = scope.async {
            PaymentVerificationRunner.run(verification)
        }
        try {
            // The first of three to finish decides the result: the attempt's deferred, its
            // reported outcome, or background verification.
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
            // Stops verification once another branch wins or the caller is cancelled.
            job.cancel()
        }
    }

    private object PaymentOutcomeDoneCollector {
        fun result(): PurchaseResult {
            return PurchaseResult.Pending
        }
    }

    private object PaymentVerificationRunner {
        suspend fun run(verification: suspend () -> Boolean): PurchaseResult {
            return try {
                if (verification()) {
                    PurchaseResult.Success
                } else {
                    PurchaseResult.Pending
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PurchaseResult.Pending
            }
        }
    }

    private object PaymentStateMapper {
        fun map(value: WechatPayStatus): PurchaseResult {
            // Maps by ordinal: 0 success, 1 user cancel, 2 pending, so reordering WechatPayStatus
            // changes the result.
            return when (value.ordinal) {
                0 -> PurchaseResult.Success
                1 -> PurchaseResult.Failed("user_cancel")
                2 -> PurchaseResult.Pending
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private object PaymentOutcomeCollector {
        suspend fun collect(
            attempt: WechatPaymentAttempt,
            done: PurchaseResult,
        ): PurchaseResult {
            // A completed attempt deferred means Pending; otherwise anything short of verified
            // Success waits for the attempt.
            return if (
                attempt.deferred.isCompleted
            ) {
                PurchaseResult.Pending
            } else {
                if (done == PurchaseResult.Success) {
                    done
                } else {
                    attempt.waitForResult()
                }
            }
        }
    }
}
