/*
 * Adds authentication and client headers to every OkHttp request, using the shared ConfigManager
 * session for the uid, access token and device id. An optional CachedTokenResolver tag on the
 * request can replace the sent token. An optional ExpectedValue tag makes the call fail if the
 * account or token changed before dispatch. After the response, the resolver is run again. When
 * retryOnAuthFailure is set, an auth-logout error code is logged, and if the session has since
 * moved on, that response is swapped for a neutral -103 body.
 */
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
    /**
     * Session state is read fresh on every intercept call, so headers reflect the account at
     * dispatch time, not at construction.
     */
    private val session: ConfigManager = ConfigManager.getInstance(context)
    private val context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentSession = session
        // When the stored device_id is missing or empty, deviceId() is called before any header is
        // built.
        if (currentSession.prefs.getString("device_id", null).isNullOrEmpty()) {
            currentSession.deviceId()
        }

        val request = chain.request()
        val authToken = currentSession.accessToken.orEmpty()
        val tokenStrategy = request.tag(CachedTokenResolver::class.java)
        val originalUrl = request.url
        // Without a resolver tag, the plain session token is sent.
        val resolvedToken = if (tokenStrategy != null) {
            tokenStrategy.resolve(currentSession.uid(), authToken)
        } else {
            authToken
        }
        val previousSnapshot = request.tag(ExpectedValue::class.java)
        // A snapshot tag pins the request to an account and token; a mismatch with the current uid
        // or resolved token aborts the call before anything is sent.
        if (previousSnapshot != null &&
            (
                previousSnapshot.account != currentSession.uid() ||
                    previousSnapshot.token != resolvedToken
                )
        ) {
            throw IOException("Favorite account changed before dispatch")
        }

        val newRequest = request.newBuilder()
            .apply {
                val apiClient = ApiClientHolder2.getInstance(context)
                val accessToken = currentSession.accessToken.orEmpty()
                // Client id is the UTF-8 bytes of "sessionId;deviceId", Base64-encoded without
                // line breaks.
                val clientId = Base64.encodeToString(
                    "${apiClient.sessionId};${currentSession.deviceId()}".toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP,
                )
                val defaultHeaders = mapOf(
                    HEADER_ACCESS_TOKEN to accessToken,
                    HEADER_CLIENT_ID to clientId,
                    "Content-type" to "application/json",
                )
                // Empty values are skipped so no blank header goes out.
                for ((key, value) in defaultHeaders) {
                    if (value.isNotEmpty()) header(key, value)
                }
                // header() replaces, so a non-empty resolved token overrides the session token set
                // in the loop above.
                if (resolvedToken.isNotEmpty()) header(HEADER_ACCESS_TOKEN, resolvedToken)
                header(HEADER_SCHEMA_KEY, HEADER_SCHEMA_VALUE)
            }.build()

        val response = chain.proceed(newRequest)
        // The resolver is checked again against the session as it is now; if it throws, the
        // response is closed so its connection is released, then the error propagates.
        if (tokenStrategy != null) {
            try {
                tokenStrategy.resolve(currentSession.uid(), currentSession.accessToken.orEmpty())
            } catch (e: IOException) {
                response.close()
                throw e
            }
        }

        if (!retryOnAuthFailure) {
            return response
        }

        // peekBody copies up to 65,536 bytes without consuming the body, so the caller still reads
        // it in full; any parse failure just gives a null code.
        val authCode = runCatching {
            ApiRequests.gson.fromJson(response.peekBody(65_536).string(), ErrorResponse::class.java)?.code
        }.getOrNull()

        val shouldInvestigate = authCode != null && ApiRequests.isAuthLogoutCode(authCode)
        if (shouldInvestigate) {
            val uid = currentSession.uid() ?: "none"
            // A short SHA-256 tag of the token, so the log never holds the token itself.
            val requestTag = java.security.MessageDigest.getInstance("SHA-256")
                .digest(resolvedToken.toByteArray()).joinToString("") { "%02x".format(it) }.take(12)
            val currentProfile = currentSession.profile()
            val profileUid = currentProfile?.uid
            val hasProfile = currentProfile != null
            val appSessionStatus = "profileUid=$profileUid, hasProfile=$hasProfile"
            DebugLog.logMessage(
                "AuthSession passive auth response: path=${originalUrl.encodedPath}, code=$authCode, currentUid=$uid, " +
                    "requestToken=$requestTag, $appSessionStatus",
                "OnPrireLia",
            )

            // The failure counts as stale when the resolver now fails, the session token differs
            // from the one sent, or the snapshot's account no longer matches the uid.
            val favoriteChanged = tokenStrategy != null &&
                runCatching { tokenStrategy.resolve(currentSession.uid(), currentSession.accessToken.orEmpty()) }.isFailure
            val tokenChanged = resolvedToken != currentSession.accessToken.orEmpty()
            val requestSnapshotChanged = previousSnapshot != null && previousSnapshot.account != currentSession.uid()
            if (tokenChanged || favoriteChanged || requestSnapshotChanged) {
                DebugLog.logMessage(
                    "Ignored stale token auth failure: path=${originalUrl.encodedPath}, code=$authCode",
                    "OnPrireLia",
                )
                // The failure belongs to an outdated token, so a neutral -103 body is returned instead
                val replacement = ErrorResponse(
                    -103,
                    "Stale token authentication failure ignored",
                )
                val replacementJson = ApiRequests.gson.toJson(replacement)
                // The original body's content type is kept for the replacement, and the original
                // is closed before building it.
                val originalContentType = response.body?.contentType()
                response.close()
                return response.newBuilder()
                    .body(replacementJson.toResponseBody(originalContentType))
                    .build()
            }
        }

        return response
    }

    /**
     * Header names and the fixed schema value sent on every request.
     */
    private companion object {
        private const val HEADER_ACCESS_TOKEN = "X-Access-Token"
        private const val HEADER_CLIENT_ID = "X-Client-ID"
        private const val HEADER_SCHEMA_KEY = "X-Client-Schema"
        private const val HEADER_SCHEMA_VALUE = "2"
    }
}
