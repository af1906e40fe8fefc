package unnamed

import java.util.UUID

/**
 * Runs one WeChat sign-in at a time (a second request while one runs is ignored) and holds the
 * attempt that WeChat's callback completes.
 */
class WechatAuthorizationCoordinator(
    val logAuthResult: (String) -> Unit,
    val backendTimeoutMillis: Long = 120_000L,
    val awaitTimeoutMillis: Long = 3_000L,
    val requestIdFactory: () -> String = { UUID.randomUUID().toString() },
) {
    var attemptCounter = 0L
    var currentAttempt: ResponseGate? = null

    suspend fun requestLogin(
        startLogin: suspend (ResponseGate) -> Boolean,
        onLoginFailed: (AuthFailureReason) -> Unit,
        handleLoginCallback: suspend (ResultPayload) -> Unit,
    ) {
        if (currentAttempt != null) {
            logAuthResult("wechat_auth busy_ignored")
            return
        }
        WechatAuthorizeCoroutine(this, startLogin, onLoginFailed, handleLoginCallback).invoke()
    }
}
