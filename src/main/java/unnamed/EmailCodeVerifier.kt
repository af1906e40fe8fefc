/*
 * Submits a verification code to bind an email address, and returns true only when the server's
 * bind status is success.
 */
package unnamed

import android.content.Context

object EmailCodeVerifier {
    @JvmStatic
    suspend fun verifyEmailCode(
        context: Context,
        email: String,
        code: String,
        challenge: VerificationChallenge
    ): Boolean {
        val apiClient = ApiClient.factory.getInstance(context)
        val requestInfo = apiClient.getClientInfo()
        val request = BindEmailRequest(requestInfo, code, challenge.id, email)
        val configStore = apiClient.getConfigStore()
        val result = ApiUtils.runRequest(configStore, request)
        val (response, error) = ApiResults.toPair(result)
        // A missing response, a nonzero response code, a null decoded body or a non-success status
        // each end in a RuntimeException with no message, so callers can't tell these cases apart.
        if (response == null) {
            throw RuntimeException()
        }
        if (response.code != StatusCode.CODE_0.code) {
            throw RuntimeException()
        }

        val bindResponse = ApiRequests.callWithDefaults(
            response,
            BindResponse::class.java,
            apiClient.cachedId
        ) ?: throw RuntimeException()

        // Each listed failure status and any unknown status throws, so false is never returned.
        return when (bindResponse.status) {
            AccountBindResult.SUCCESS.value -> true
            AccountBindResult.ERROR.value -> throw RuntimeException()
            AccountBindResult.CODE_MISMATCH.value -> throw RuntimeException()
            AccountBindResult.EMAIL_UNAVAILABLE.value -> throw RuntimeException()
            else -> throw RuntimeException()
        }
    }
}
