/*
 * Keeps one value of type T under a key, looked up first in an in-memory cache, then in DataStore,
 * then as legacy SharedPreferences JSON. On a miss, getValue reads the DataStore flow with
 * runBlocking. If that finds nothing and legacy preferences exist, it parses the JSON with the
 * given TypeToken, caches it, then copies it to DataStore in the background and removes the legacy
 * key. setValue updates the cache at once and persists asynchronously, logging each phase.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class DataStoreHolder2<T : Any>(
    private val key: String,
    private val context: Context,
    private val preferences: SharedPreferences?,
    private val scope: CoroutineScope,
    private val serializer: TypeToken<T?>
) {
    private val cache = ValueCache<T?>()
    private val writeCounter = AtomicLong(0L)
    private val store = DataStoreMappedFlow(context.getDataStore2().mappedFlow(key), this)

    fun getValue(): T? {
        // A null from the cache counts as a miss, so a missing value triggers a fresh DataStore
        // read on every call.
        var loadedValue = cache.getValue()

        // If not in memory, try DataStore
        if (loadedValue == null) {
            val cacheStateBeforeRead = cache.describe()
            // Blocks the calling thread until the flow's first emission.
            loadedValue = runBlocking { store.first() }
            DebugLog.logMessage(
                "$key read: source=dataStore, cacheBefore=$cacheStateBeforeRead, valuePresent=${loadedValue != null}",
                logTag = "DataStoreHolder"
            )
            cache.setValue(loadedValue)
            cache.setLoaded(true)
        }

        // If still not found and we have legacy preferences, migrate synchronously
        if (loadedValue == null && preferences != null) {
            // Reached only when DataStore had nothing; unparsable legacy JSON yields null instead
            // of throwing.
            loadedValue = runBlocking {
                val legacyJson = preferences.getString(key, null)
                legacyJson?.let {
                    try {
                        ApiRequests.gson.fromJson(it, serializer)
                    } catch (e: Exception) {
                        null // Legacy parsing error
                    }
                }
            }
            DebugLog.logMessage(
                "$key read: source=legacySharedPreferences, valuePresent=${loadedValue != null}",
                logTag = "DataStoreHolder"
            )

            if (loadedValue != null) {
                val migrated: T = loadedValue
                cache.setValue(migrated)
                cache.setLoaded(true)
                // The cache is set first so later reads skip the migration; the legacy key is
                // removed only after the save returns true without throwing.
                scope.launch(IoDispatcher.instance) {
                    if (runCatching { saveJsonValue(migrated) }.getOrDefault(false)) {
                        preferences.edit().remove(key).apply()
                    }
                }
            }
        }

        return loadedValue
    }

    /**
     * Returns false only when Gson serialization fails; errors from the DataStore write propagate
     * to the caller.
     */
    private suspend fun saveJsonValue(value: T): Boolean {
        val json = try {
            ApiRequests.gson.toJson(value)
        } catch (e: Exception) {
            DebugLog.logMessage("$key saveJsonValue toJson error ${e.message}", logTag = "DataStoreHolder")
            return false
        }
        context.getDataStore2().saveString(key, json)
        return true // saved
    }

    fun setValue(value: T) {
        cache.setValue(value)
        cache.setLoaded(true)
        // Increasing id used only to tie together the queued, started and completed or failed log
        // lines of one write.
        val writeId = writeCounter.incrementAndGet()
        DebugLog.logMessage(
            "$key write: phase=queued, writeId=$writeId, valuePresent=${value != null}, cacheState=${cache.describe()}",
            logTag = "DataStoreHolder"
        )
        scope.launch(IoDispatcher.instance) {
            DebugLog.logMessage(
                "$key write: phase=started, writeId=$writeId",
                logTag = "DataStoreHolder"
            )
            // Failures are logged and swallowed, and the cached value stays set even if persisting
            // fails.
            runCatching { saveJsonValue(value) }
                .onSuccess { saved ->
                    DebugLog.logMessage(
                        "$key write: phase=completed, writeId=$writeId, persisted=$saved",
                        logTag = "DataStoreHolder"
                    )
                }
                .onFailure { error ->
                    DebugLog.logMessage(
                        "$key write: phase=failed, writeId=$writeId, error=${error.javaClass.simpleName}:${error.message}",
                        logTag = "DataStoreHolder"
                    )
                }
        }
    }

}
