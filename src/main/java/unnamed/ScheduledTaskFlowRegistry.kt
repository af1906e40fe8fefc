package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The scheduled task screens' flows (written from the list and detail screens, which call it
 * ScheduledTaskFlowRegistry and ScheduledFlowRegistry): a flow closed by "continue in Ask" is kept
 * for screens that check it on create or resume, and announced to the screens already open.
 */
object ScheduledTaskFlowRegistry {
    val closedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val closeEvents = MutableSharedFlow<String>(extraBufferCapacity = 16)

    fun isClosed(flowId: String?): Boolean = flowId != null && flowId in closedIds

    fun closed(flowId: String?): Boolean = isClosed(flowId)
}

typealias ScheduledFlowRegistry = ScheduledTaskFlowRegistry
