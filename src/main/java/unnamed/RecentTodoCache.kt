package unnamed

import java.util.LinkedHashMap

// The requested capacity is not used; the cache is always sized for 2048 entries.
class RecentTodoCache(capacity: Int) {
    val maxSize = 2048
    val entries = LinkedHashMap<CacheKey, Unit>()
    var lock: Any = Any()

    var listener: AudioProcessCallback? = null

    data class CacheKey(
        val uid: String,
        val todoId: String,
        val version: Int
    ) {
        override fun toString(): String {
            return "Key(uid=$uid, todoId=$todoId, version=$version)"
        }
    }
}
