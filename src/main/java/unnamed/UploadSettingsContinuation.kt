/*
 * Sends the settings with client info to the config store's updateUserSetting and returns its
 * response. A null token returns null without any request, cancellation is rethrown, and other
 * failures are logged and return null.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException

internal suspend fun requestUploadSettingsConfirmed(context: Context, token: CachedTokenResolver?, settings: List<UserSetting>): ApiResponse? {
    val safeToken = token ?: return null
    return try {
        val client = ApiClient.getInstance(context)
        val api = client.configStore()
        val request = SettingsUpdateRequest(client.clientInfo(), settings)
        api.updateUserSetting(request, safeToken)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("ApiUtils", "requestUploadSettingsConfirmed error", e)
        null
    }
}
