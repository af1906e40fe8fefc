/*
 * Sets ForegroundState from the cached A/B config string, then applies remote config fetch
 * settings on the remote config's executor. When that task completes, control passes to
 * RemoteConfigCompleteListener. Cancellation propagates out of run, while any other exception is
 * only logged with its message.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.lorleto.prirelia.MainApplication
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class SubRemoteConfigInitializer(
    private val scope: CoroutineScope,
    private val application: MainApplication,
) {
    suspend fun run() {
        try {
            val cached = DataStoreKeys.readString(ContextHolder.dataStore(application), "ab_test_remote_config_cache").first()
            // If nothing is cached yet, the state falls back to "basic".
            ForegroundState.current = ForegroundState.fromValue(cached ?: "basic")
            val remoteConfig = AppComponents.getInstance().get(RemoteConfigProvider::class.java).getDefault()
            val configSettings = RemoteConfigSettings.Builder()
            configSettings.intervalSeconds = 43200L
            configSettings.intervalSeconds = 3600L
            Tasks.call(remoteConfig.executor, SetConfigSettingsCallable(remoteConfig, RemoteConfigSettings(configSettings)))
                .addOnCompleteListener(RemoteConfigCompleteListener(remoteConfig, scope, application))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the general exception
            // handler below.
            throw e
        } catch (e: Exception) {
            LogHelper.logMessage("CN A/B Test RemoteConfig initialization failed: ", e.message, "OnPrireLia")
        }
    }
}
