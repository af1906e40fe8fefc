package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.selectUnbiased
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the first response of [attempt]. A reported error still leaves
 * [WechatAuthorizationCoordinator.awaitTimeoutMillis] for a result to arrive.
 */
internal class WechatAuthResultContinuation(
    private val attempt: ResponseGate,
    private val coordinator: WechatAuthorizationCoordinator,
) : suspend (CoroutineScope) -> AuthResult {
    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val awaitTimeoutMs = coordinator.awaitTimeoutMillis

        // If a result and an error are both ready, neither channel is preferred.
        return selectUnbiased {
            attempt.results.onAwait { it }
            // A result that arrives within the grace period wins over the error. The outer backend
            // timeout can still cut the grace short.
            attempt.errors.onAwait { errCode ->
                withTimeoutOrNull(awaitTimeoutMs) { attempt.results.await() }
                    ?: AuthResult.Failure(errCode)
            }
        }
    }
}
