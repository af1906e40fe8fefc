/*
 * After a 60-second delay, registers a provider token, but only if an access token exists and a
 * token is fetched within 15 seconds. A timeout or an empty result skips registration.
 */
package unnamed

class SchedulePushRetryAction(private val pushManager: PushManager, private val registerRequest: PushTagSetter) {

    suspend fun invoke() {
        delayFor(60000L)
        val pushManager = this.pushManager
        if (ConfigManager.factory.getInstance(pushManager.appContext).accessToken.length == 0) {
            return
        }
        val result = withTimeoutOrNull(15000L, ProviderTokenCoroutine(registerRequest, null)) as String?
        if (result == null || result.length == 0) {
            return
        }
        pushManager.registerToken(registerRequest, result)
    }
}
