/*
 * Holds UI state for a suggestion prompt: a loading flag, the shown entries and a channel that
 * delivers the chosen value. fetchSuggestions fills the list, raises the flag and waits.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

internal class ToggleState {
    val loadingState = mutableStateOf(false)
    val suggestionList = mutableStateListOf<String>()
    /**
     * With a rendezvous channel, a send suspends until fetchSuggestions is receiving, so no value
     * is buffered.
     */
    val requestChannel = Channel<String>(Channel.RENDEZVOUS)

    // Shows the given entries and waits until a value arrives on requestChannel.
    suspend fun fetchSuggestions(list: List<String>): String {
        // Clearing first makes the new list replace the old entries rather than append to them.
        suggestionList.clear()
        suggestionList.addAll(list)
        loadingState.value = true
        // The finally block lowers the loading flag even when the wait is cancelled.
        val rdvChat = try { requestChannel.receive() } finally { loadingState.value = false }
        return rdvChat
    }
}
