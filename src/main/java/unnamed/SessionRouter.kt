/*
 * Attaches streamed source events to citation lists by tool name. registerSession queues each list
 * for its tool and records it as that tool's last list and the overall latest. mergeSources
 * chooses a target in this order: the tool's last list, then its oldest pending list, then the
 * latest list. It then adds each source whose dedupe key is not already present.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.ui.ask.dedupeKey
import com.lorleto.prirelia.common.ui.ask.toAskSource

class SessionRouter {
  val pendingByTool = linkedMapOf<String, ArrayDeque<CitationList>>()
  val lastByTool = linkedMapOf<String, CitationList>()
  var latest: CitationList? = null

  fun registerSession(message: CitationList) {
    val tool = message.toolName
    val queue = pendingByTool.getOrPut(tool) { ArrayDeque() }
    // contains uses equality, so an equal list is queued once but still becomes last and latest.
    if (!queue.contains(message)) {
      queue.addLast(message)
    }
    lastByTool[tool] = message
    latest = message
  }

  fun mergeSources(event: AskAgentStreamEvent) {
    // Non-Sources events and empty source lists leave all state unchanged.
    if (event.eventType != StreamEventType.Sources || event.sources.isEmpty()) return
    // The event's tool name wins; otherwise the first source with a non-blank tool, then
    // originTool, is used; with none the event is dropped.
    val inferredTool =
        event.toolName
            ?: event.sources.firstNotNullOfOrNull { source ->
              source.tool?.takeIf { it.isNotBlank() }
                  ?: source.originTool?.takeIf { it.isNotBlank() }
            }
    val tool = inferredTool ?: return
    val target =
        lastByTool[tool]
            ?: pendingByTool[tool]?.takeIf { it.isNotEmpty() }?.removeFirst()
            ?: latest
            ?: return
    event.sources.forEach { source ->
      val askSource = source.toAskSource()
      // Skip sources already present with the same key.
      if (target.sources.none { it.dedupeKey() == askSource.dedupeKey() }) {
        target.sources.add(askSource)
      }
    }
    lastByTool[tool] = target
  }
}
