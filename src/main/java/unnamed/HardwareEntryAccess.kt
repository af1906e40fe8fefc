/*
 * Decides whether hardware entries are enabled by combining a locally stored unlocked flag with
 * remote config flags, and publishes the result as a StateFlow. The flag is read from
 * SharedPreferences once and cached under the object's lock. The first getEnabledFlow call
 * launches one collector that recomputes the value on each config emission. awaitEnabled suspends
 * on that flow until it is true.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object HardwareEntryAccess {
    private const val PREFS_NAME = "hardware_entry_access"
    private const val KEY_UNLOCKED = "hardware.entries.unlocked"

    var cachedUnlocked: Boolean? = null
    val enabledState = MutableStateFlow(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Read and set only inside the synchronized getEnabledFlow, so at most one collector is
     * launched from it.
     */
    var collectorStarted = false

    fun isUnlocked(context: Context): Boolean {
        return synchronized(this) {
            cachedUnlocked ?: run {
                val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val value = prefs.getBoolean(KEY_UNLOCKED, false)
                cachedUnlocked = value
                value
            }
        }
    }

    @Synchronized
    fun getEnabledFlow(context: Context): StateFlow<Boolean> {
        val appContext = context.applicationContext
        // Recomputed on every call so the returned flow is current before the collector's first
        // emission.
        enabledState.value = computeEnabled(appContext)
        if (!collectorStarted) {
            collectorStarted = true
            scope.launch {
                (ConfigManager.getInstance(appContext).configsLazy.value as MutableStateFlow<*>).collectLatest {
                    enabledState.value = computeEnabled(appContext)
                }
            }
        }
        return enabledState.asStateFlow()
    }

    suspend fun awaitEnabled(context: Context) {
        getEnabledFlow(context).first { it }
    }

    /**
     * In review mode only the review flag counts, defaulting to true and ignoring the unlock;
     * otherwise both the unlock and the hardware flag must be true. toBooleanStrictOrNull accepts
     * only exact "true" or "false", so "TRUE" or a missing entry falls back to the default.
     */
    fun computeEnabled(context: Context): Boolean {
        val unlocked = isUnlocked(context)
        val configManager = ConfigManager.getInstance(context)
        @Suppress("UNCHECKED_CAST")
        val config = configManager.configsLazy.value.asStateFlow().value
        val reviewMode = config?.find { it.name == RemoteConfigKey.REVIEW.value }
            ?.value
            ?.let { it.toBooleanStrictOrNull() }
            ?: false
        val remoteEnabled = config?.find { it.name == RemoteConfigKey.HARDWARE_ENABLED.value }
            ?.value
            ?.let { it.toBooleanStrictOrNull() }
            ?: false
        val reviewRemoteEnabled = config?.find { it.name == RemoteConfigKey.HARDWARE_REVIEW_ENABLED.value }
            ?.value
            ?.let { it.toBooleanStrictOrNull() }
            ?: true
        if (reviewMode) {
            return reviewRemoteEnabled
        }
        return unlocked && remoteEnabled
    }
}
