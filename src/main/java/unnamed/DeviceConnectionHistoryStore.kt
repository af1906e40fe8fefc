/*
 * Keeps one user's connection events in memory at a time and saves them as a JSON array in a
 * per-user file. attach collects a user-id flow, and on each change of the normalized id it saves
 * the previous user's unsaved events and loads the new user's file. record appends only for the
 * flow's current user, marks the history dirty and signals a conflated channel. A background loop
 * on the IO scope drains that channel and flushes. In the calls shown, history, dirty and
 * currentUserId are changed only while the mutex is held.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Persists a history of device connection events per user.
 *
 * Events are written to internal storage under `device_history/{uid}.json`. The store loads the data
 * for the current user lazily and signals a write when new events are appended.
 */
class DeviceConnectionHistoryStore(context: Context) {

    private val directory = File(context.applicationContext.filesDir, "device_history")
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    internal val mutex = Mutex()
    /**
     * Conflated, so several appends made before the writer loop runs collapse into one signal and
     * one flush.
     */
    private val channel = Channel<Unit>(Channel.CONFLATED)

    private val gson = Gson()

    internal var history = EventHistory()
    @Volatile
    internal var currentUserFlow: StateFlow<String?>? = null
    private var currentUserId: String? = null
    internal val nowMillis: () -> Long = System::currentTimeMillis
    private val writer: (File, String) -> Unit = { file, json -> file.writeText(json) }
    /**
     * Set after an accepted add, and cleared after a successful write or a load. A failed write
     * leaves it set, so the next signal or user switch tries again.
     */
    private var dirty = false

    init {
        // Write pending changes whenever an append is signalled
        scope.launch {
            for (signal in channel) {
                mutex.withLock {
                    if (dirty) flush()
                }
            }
        }
    }

    internal fun loadHistoryForUser(userId: String?) {
        // Equal ids, including both null, keep the loaded history, which lets record call this
        // cheaply on every event.
        if (currentUserId == userId) return
        if (dirty) flush()
        currentUserId = userId
        history = when {
            userId == null -> EventHistory()
            !fileFor(userId).isFile -> EventHistory()
            else -> runCatching {
                val root = JsonParser.parseString(fileFor(userId).readText(Charsets.UTF_8)).asJsonArray
                val parsed = root.mapNotNull { element ->
                    runCatching {
                        gson.fromJson(element, StoredDeviceConnectionEvent::class.java)?.toConnectionEvent()
                    }.getOrNull()
                }
                val parsedHistory = EventHistory(parsed)
                parsedHistory.prune(nowMillis())
                parsedHistory
            }.getOrElse { throwable ->
                Timber.tag(TAG).log(
                    if (throwable is IOException) Log.WARN else Log.ERROR,
                    throwable,
                    "read history failed: ${throwable.message}"
                )
                EventHistory()
            }
        }
        dirty = false
    }

    private fun fileFor(userId: String): File {
        var name = userId
        // Keep the filename filesystem-safe and bounded; if the uid has unexpected characters/length, hash it.
        val safePattern = Pattern.compile("[A-Za-z0-9_-]{1,64}")
        if (!safePattern.matcher(name).matches()) {
            val digest = MessageDigest.getInstance("SHA-256").digest(name.toByteArray(Charsets.UTF_8))
            name = digest.joinToString("") { byte -> "%02x".format(byte) }.take(32)
        }
        return File(directory, "$name.json")
    }

    /**
     * Follows the signed-in user: events are kept for the user the flow holds, and the history
     * of each new user is loaded as the flow changes.
     */
    fun attach(userFlow: StateFlow<String?>) {
        currentUserFlow = userFlow
        scope.launch {
            userFlow.collect { uid -> mutex.withLock { loadHistoryForUser(normalizeUserId(uid)) } }
        }
    }

    fun record(userId: String?, event: DeviceConnectionEvent) {
        val normalizedUserId = normalizeUserId(userId) ?: return
        scope.launch {
            mutex.withLock {
                val activeUserFlow = currentUserFlow
                // Events for any other user are dropped, as are all events while no flow is
                // attached, since a null flow normalizes to null.
                if (normalizeUserId(activeUserFlow?.value) == normalizedUserId) {
                    // Covers record taking the lock before attach's collector has loaded this
                    // user; otherwise it returns at once.
                    loadHistoryForUser(normalizedUserId)
                    if (history.tryAdd(event, nowMillis())) {
                        dirty = true
                        channel.trySend(Unit)
                    }
                }
            }
        }
    }

    private fun flush() {
        val uid = currentUserId ?: return
        history.prune(nowMillis())
        val file = fileFor(uid)
        runCatching {
            file.parentFile?.mkdirs()

            // Writing to a sibling temp file first means the real file is replaced only once the
            // full JSON has been written.
            val temp = File(file.parentFile, "${file.name}.tmp")
            val stored = history.events.toList().map {
                StoredDeviceConnectionEvent(
                    it.id,
                    it.atMillis,
                    it.device.name,
                    it.deviceId,
                    it.kind.name,
                    it.rssi,
                    it.rssiSource?.name,
                    it.rssiAgeMillis,
                    it.label,
                    it.battery
                )
            }
            val json = gson.toJson(stored)

            writer(temp, json)
            // If the rename fails, the old file is deleted and the rename retried; a second
            // failure throws inside runCatching and is logged.
            if (!temp.renameTo(file)) {
                // Fallback overwrite
                file.delete()
                check(temp.renameTo(file)) { "rename ${temp.name} failed" }
            }
            dirty = false
        }.onFailure { throwable ->
            Timber.tag(TAG).log(
                if (throwable is IOException) Log.WARN else Log.ERROR,
                throwable,
                "write history failed: ${throwable.message}"
            )
        }
    }

    companion object {
        private const val TAG = "DeviceConnectionHistory"
        /**
         * Keys are application contexts, and getOrPut runs under the map's lock, so each
         * application context gets one store.
         */
        private val instances = java.util.WeakHashMap<Context, DeviceConnectionHistoryStore>()

        /** The app's one history store (AppComponent provides it once the start part brings it in). */
        fun getInstance(context: Context): DeviceConnectionHistoryStore =
            synchronized(instances) { instances.getOrPut(context.applicationContext) { DeviceConnectionHistoryStore(context) } }
    }
}

/** A user id as the history keys it: trimmed, null when blank or missing. */
fun normalizeUserId(userId: String?): String? = userId?.trim()?.takeIf { it.isNotEmpty() }
