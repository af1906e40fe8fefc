/*
 * Builds a suspend task that, when run, refreshes the session of the given chat state.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskChatState

fun loadLatestNoteSessionTask(state: AskChatState): suspend () -> Unit = {
    state.refreshSession()
}
