/*
 * Data-class key whose map and set equality compares contents and ignores insertion order.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

data class ScheduledTaskCardRefreshKey(
    val conversationId: String?,
    val messageCounts: LinkedHashMap<String, Int>,
    val streamingIds: LinkedHashSet<String>
)
