package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * 校验授权回复的 state，再把结果交给 results。
 */
class ResponseGate(
    val attemptId: Long,
    val requestId: String
) {
    /**
     * A success without a code, or with a state other than this gate's request id, is turned into
     * an SDK_ERROR failure.
     */
    val results = CompletableDeferred<AuthResult>()
    val errors = CompletableDeferred<AuthFailureReason>()
    val resumed = CompletableDeferred<Unit>()
    var paused = false

    fun complete(result: AuthResult): Boolean {
        val authResult = if (result is AuthResult.Success) {
            val auth = result.authorization
            if (auth.code.isNullOrBlank() || auth.state != requestId) {
                AuthResult.Failure(AuthFailureReason.SDK_ERROR)
            } else {
                result
            }
        } else {
            result
        }
        return results.complete(authResult)
    }
}
