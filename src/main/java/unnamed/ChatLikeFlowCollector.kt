/*
 * Turns each preferences snapshot into the liked flag stored under the chat-like key for the
 * query, and emits it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits the liked flag stored for [query]. */
class ChatLikeFlowCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val query: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(readPreference(value, buildChatLikeKey(query)) as Boolean?)
    }
}
