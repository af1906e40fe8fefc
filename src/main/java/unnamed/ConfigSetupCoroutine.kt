/*
 * Runs one startup step as a suspend function: it opens a diagnostics operation, clears stored
 * token mappings, stores a random id hashed with TextUtils3.hashMd5 when the device id is empty,
 * reloads the config, and then records the operation as returned.
 */
package unnamed

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class ConfigSetupCoroutine(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DebugLog.logMessage("ConfigManager setup", "OnPrireLia")
        val opSpan = IncidentDiagnostics.startOperation("startup", "config_setup", emptyMap())
        val config = ConfigManager.factory.getInstance(context)
        val prefs = config.prefs
        prefs.edit().remove("token_uid_mappings").apply()
        try {
            // Generate a device id on first run.
            if (config.deviceId().length == 0) {
                val hashedId = TextUtils3.hashMd5(UUID.randomUUID().toString())
                prefs.edit().putString("device_id", hashedId).apply()
            }
        } catch (ignored: Throwable) {
        }
        config.reloadConfig()
        opSpan.recordEvent("returned", emptyMap())
    }
}
