package unnamed

/**
 * 校验授权回复的 state，再把结果交给 results。
 */
class ResponseGate(
    val requestId: Long,
    val state: String
) {
    /**
     * A success without a code, or with a state other than this gate's, is turned into an
     * SDK_ERROR failure.
     */
    val results = StateHolderFactory2.create<AuthResult?>()
    val errors = StateHolderFactory2.create<ErrorCode?>()
    var closed = false

    fun accept(result: AuthResult): Boolean {
        val authResult = if (result is AuthResult.Success) {
            val auth = result.authorization
            if (StringUtils2.isBlank(auth.code) || auth.state != state) {
                AuthResult.Failure(ErrorCode.SDK_ERROR)
            } else {
                result
            }
        } else {
            result
        }
        return results.complete(authResult)
    }
}
