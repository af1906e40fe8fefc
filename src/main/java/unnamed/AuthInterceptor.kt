package unnamed

import android.content.Context
import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class AuthInterceptor(
    context: Context,
    private val retryOnAuthFailure: Boolean,
) : Interceptor {
    private val session: AccountProvider = AccountProvider(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentSession = session
        // A device id is generated and stored only when the stored one is empty, before any header
        // is built.
        if (currentSession.userSession().deviceId().isEmpty()) {
            val userSession = currentSession.userSession()
            val newDeviceId = DeviceIdGenerator.generate()
            PreferenceWriter.putString(userSession.preferences, "device_id", newDeviceId)
        }

        val request = chain.request()
        val authToken = currentSession.token()
        val tokenStrategy = request.tag(CachedTokenResolver::class.java)
        val originalUrl = request.url
        // A CachedTokenResolver tag on the request replaces the session token for this request
        // only.
        val resolvedToken = if (tokenStrategy != null) {
            tokenStrategy.resolve(currentSession.accountId(), authToken)
        } else {
            authToken
        }
        val previousSnapshot = request.tag(ExpectedValue::class.java)
        // If the account or token tagged on the request no longer matches the current ones, the
        // request is never passed to chain.proceed.
        if (previousSnapshot != null &&
            (
                previousSnapshot.account != currentSession.accountId() ||
                    previousSnapshot.token != resolvedToken
                )
        ) {
            Diagnostics.report("Favorite account changed before dispatch")
            return null!!
        }

        val newRequest = request.newBuilder()
            .apply {
                val apiClient = ApiClient.factory.create(currentSession.serverKey)
                val accessToken = UserSession.getInstance(apiClient.context).accessToken()
                val clientId = Base64.encodeToString(
                    "${apiClient.clientId};${apiClient.clientInfo.deviceId}".toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP,
                )
                val defaultHeaders = mapOf(
                    HEADER_ACCESS_TOKEN to accessToken,
                    HEADER_CLIENT_ID to clientId,
                    "Content-type" to "application/json",
                )
                // Empty values are skipped, so a blank header is never sent.
                for ((key, value) in defaultHeaders) {
                    if (value.isNotEmpty()) header(key, value)
                }
                // A non-empty resolved token overrides the access token header set from the
                // defaults.
                if (resolvedToken.isNotEmpty()) header(HEADER_ACCESS_TOKEN, resolvedToken)
                header(HEADER_SCHEMA_KEY, HEADER_SCHEMA_VALUE)
            }.build()

        val response = chain.proceed(newRequest)
        if (tokenStrategy != null) {
            try {
                // The resolver runs again after the response. On IOException the response is
                // closed before rethrowing, so its body is not left open.
                tokenStrategy.resolve(currentSession.accountId(), currentSession.token())
            } catch (e: IOException) {
                response.close()
                throw e
            }
        }

        // Without retryOnAuthFailure the response is returned without inspecting its body.
        if (!retryOnAuthFailure) {
            return response
        }

        val authCode = runCatching {
            // peekBody reads at most 64 KiB without consuming the body the caller will read. A
            // parse failure gives a null code.
            GsonHolder.gson.fromJson(ApiResponse::class.java, response.peekBody(65_536).string())?.code
        }.getOrNull()

        val shouldInvestigate = authCode != null && GsonHolder.isAuthLogoutCode(authCode)
        if (shouldInvestigate) {
            val uid = currentSession.accountId() ?: "none"
            currentSession.userSession()
            val requestTag = UserSession.sha256Tag(resolvedToken)
            val userSession = currentSession.userSession()
            val currentProfile = userSession.profile()
            val profileUid = currentProfile?.uid
            val hasProfile = currentProfile != null
            val appSessionStatus = userSession.describeAuth(profileUid, hasProfile)
            Logger2.logMessage(
                "AuthSession passive auth response: path=${originalUrl.encodedPath}, code=$authCode, currentUid=$uid, " +
                    "requestToken=$requestTag, $appSessionStatus",
                "OnPrireLia",
            )

            // The failure counts as stale if the token changed, the resolver now fails, or the
            // tagged account differs from the current one.
            val favoriteChanged = tokenStrategy != null &&
                runCatching { tokenStrategy.resolve(currentSession.accountId(), currentSession.token()) }.isFailure
            val tokenChanged = resolvedToken != currentSession.token()
            val requestSnapshotChanged = previousSnapshot != null && previousSnapshot.account != currentSession.accountId()
            if (tokenChanged || favoriteChanged || requestSnapshotChanged) {
                Logger2.logMessage(
                    "Ignored stale token auth failure: path=${originalUrl.encodedPath}, code=$authCode",
                    "OnPrireLia",
                )
                // The failure belongs to an outdated token, so a neutral -103 body is returned instead
                val replacement = ApiResponse(
                    -103,
                    "Stale token authentication failure ignored",
                )
                val replacementJson = GsonHolder.gson.toJson(replacement)
                // Only the body is replaced; the status code and headers of the original response
                // are kept.
                return response.newBuilder()
                    .body(replacementJson.toResponseBody(response.body?.contentType()))
                    .build()
            }
        }

        return response
    }

    private companion object {
        private const val HEADER_ACCESS_TOKEN = "X-Access-Token"
        private const val HEADER_CLIENT_ID = "X-Client-ID"
        private const val HEADER_SCHEMA_KEY = "X-Client-Schema"
        private const val HEADER_SCHEMA_VALUE = "2"
    }
}
