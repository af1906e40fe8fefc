package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.TreeMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Guards cache entries by size. An entry is marked blocked by writing a status that starts with
 * "pushTooLarge:".
 */
internal class CacheSizeGuard(private val cache: BatchTranslator) {
    sealed interface FetchResult<out T> {
        data object Blocked : FetchResult<Nothing>

        data object StaleSession : FetchResult<Nothing>

        data class Fetched<out T>(val value: T) : FetchResult<T>
    }

    data class Rejection(val totalBytes: Long)

    companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().create()

        /**
         * Recursively sorts map keys, and lists whose elements are all maps with an `id`,
         * so that equal content yields equal structures.
         */
        fun normalizeJson(element: Any?): Any? =
            when (element) {
                is Map<*, *> ->
                    TreeMap<String, Any?>().apply {
                        for ((k, v) in element)
                            // Keys are stored by their string form, so the keys 1 and "1" collide
                            // and the later one wins.
                            this[k.toString()] = normalizeJson(v)
                    }

                is List<*> -> {
                    val sorted =
                        if (element.all { it is Map<*, *> && it.containsKey("id") }) {
                            // Sorts by the string form of id, so ids 10 and 9 order as "10" before
                            // "9".
                            element.sortedBy { (it as Map<*, *>)["id"].toString() }
                        } else {
                            element
                        }
                    sorted.map { normalizeJson(it) }
                }

                else -> element
            }
    }

    /** Throws if the coroutine was cancelled; otherwise returns `true` while [condition] does not hold. */
    private suspend fun awaitCondition(condition: () -> Boolean): Boolean {
        coroutineContext.ensureActive()
        return !condition()
    }

    suspend fun handleLargeEntry(key: String, checkSession: () -> Boolean): Boolean {
        // Each awaitCondition call rethrows cancellation and bails out as soon as checkSession
        // returns true.
        if (!awaitCondition(checkSession)) return false

        val arr = cache.fetchText(key)
        val resultStr = arr?.remoteStatus
        if (!awaitCondition(checkSession)) return false

        // Only an entry marked "pushTooLarge:" is reset to "normal". Any other status is left as
        // is.
        if (resultStr == null || !resultStr.startsWith("pushTooLarge:")) return true
        cache.fetchPair(key, "normal")
        return awaitCondition(checkSession)
    }

    suspend fun checkPushTooLarge(
        key: String,
        fetchFirebaseResult: suspend () -> Any?,
    ): Boolean {
        val resultStr = cache.fetchText(key)?.remoteStatus ?: return false
        if (!resultStr.startsWith("pushTooLarge:")) return false

        val firebaseResult = fetchFirebaseResult()
        // Blocks only while the stored reason matches the current result. A stored
        // "pushTooLarge:A" with a result of B is not blocked.
        return resultStr == "pushTooLarge:$firebaseResult"
    }

    suspend fun <T> fetchWithSession(
        key: String,
        fetchFirebaseResult: suspend () -> Any?,
        checkSession: () -> Boolean,
        fetch: suspend () -> T,
    ): FetchResult<T> {
        if (!awaitCondition(checkSession)) return FetchResult.StaleSession
        val blocked = checkPushTooLarge(key, fetchFirebaseResult)
        // Checked again after the suspending call, because the session can change while it runs.
        if (!awaitCondition(checkSession)) return FetchResult.StaleSession
        if (blocked) return FetchResult.Blocked

        return FetchResult.Fetched(fetch())
    }

    /**
     * Returns `true` if the caller should skip its own upload: either the session check
     * failed or the entry is larger than 524288000 bytes. An oversized entry is marked
     * with a "pushTooLarge:" status and, if the session still holds, reported through
     * [onOversized]. Returns `false` if the entry is within the limit.
     */
    suspend fun checkCacheSize(
        key: String,
        reason: () -> Any?,
        contentJson: String,
        files: Map<String, File>,
        checkSession: () -> Boolean,
        onOversized: suspend (Rejection) -> Unit,
    ): Boolean {
        if (!awaitCondition(checkSession)) return true

        val jsonBytes = contentJson.toByteArray(Charsets.UTF_8).size.toLong()

        var filesBytes = 0L
        // File.length() returns 0 for a missing file, so such files add nothing.
        for ((_, file) in files) filesBytes += file.length()
        val totalBytes = jsonBytes + filesBytes

        // 524288000 is 500 × 1024 × 1024. A total exactly at the limit still passes.
        if (totalBytes <= 524288000L) return false

        val newReason = "pushTooLarge:${reason()}"
        // The status is written before the session is checked again, so it persists even when
        // onOversized is skipped.
        cache.fetchPair(key, newReason)
        if (!awaitCondition(checkSession)) return true

        onOversized(Rejection(totalBytes))
        return true
    }
}
