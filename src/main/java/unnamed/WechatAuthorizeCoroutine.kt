/*
 * Runs one WeChat authorization attempt from start to cleanup. It numbers the attempt, stores a
 * new ResponseGate as the coordinator's currentAttempt, calls the launcher with it, and then waits
 * for a result for no longer than backendTimeoutMillis. A failure is reported through onResult and
 * yields null; a success feeds its authorization to backendBlock, whose value is returned. On
 * every exit path, both of the gate's deferreds are cancelled and currentAttempt is cleared.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

internal class WechatAuthorizeCoroutine(
    private val coordinator: WechatAuthorizationCoordinator,
    private val launcher: suspend (ResponseGate) -> Boolean,
    private val onResult: (AuthFailureReason) -> Unit,
    private val backendBlock: suspend (ResultPayload) -> Any?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val log = coordinator.logAuthResult
        // The counter is bumped first and then read, so the first attempt gets id 1.
        coordinator.attemptCounter++
        val attemptId = coordinator.attemptCounter
        val attempt =
            ResponseGate(
                attemptId = attemptId,
                requestId = coordinator.requestIdFactory(),
            )
        coordinator.currentAttempt = attempt
        log("wechat_auth started attempt=$attemptId")

        try {
            // Any launcher failure other than cancellation counts as LAUNCH_FAILED.
            val launched =
                try {
                    launcher.invoke(attempt)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    false
                }

            val result = if (!launched) {
                AuthResult.Failure(AuthFailureReason.LAUNCH_FAILED)
            } else {
                // The timeout wraps the whole wait, including the grace period after an error, so
                // a result that never arrives becomes TIMED_OUT.
                withTimeoutOrNull(
                    coordinator.backendTimeoutMillis,
                    WechatAuthResultContinuation(attempt, coordinator),
                ) ?: AuthResult.Failure(AuthFailureReason.TIMED_OUT)
            }

            // If the job was cancelled in the meantime, this throws, so neither onResult nor
            // backendBlock runs, and the catch below logs the cancellation.
            coroutineContext.ensureActive()

            return when (result) {
                is AuthResult.Failure -> {
                    log("wechat_auth finished attempt=$attemptId result=${result.reason}")
                    onResult(result.reason)
                    null
                }
                is AuthResult.Success -> {
                    log("wechat_auth finished attempt=$attemptId result=SUCCESS")
                    log("wechat_auth backend_started attempt=$attemptId")
                    val backendWatch = Ref.BooleanRef()
                    val backendResult =
                        try {
                            val value = backendBlock(result.authorization)
                            backendWatch.element = true
                            value
                        } catch (e: Throwable) {
                            log(
                                "wechat_auth backend_finished " +
                                    "attempt=$attemptId completed=${backendWatch.element}",
                            )
                            throw e
                        }
                    log(
                        "wechat_auth backend_finished " +
                            "attempt=$attemptId completed=true",
                    )
                    backendResult
                }
            }
        } catch (e: CancellationException) {
            log("wechat_auth cancelled attempt=$attemptId")
            throw e
        } finally {
            // Release the attempt whatever the outcome.
            attempt.results.cancel(null)
            attempt.errors.cancel(null)
            coordinator.currentAttempt = null
            log("wechat_auth cleared attempt=$attemptId")
        }
    }

}
