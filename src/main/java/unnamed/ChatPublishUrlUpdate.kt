/*
 * Sets a new publish URL and the current time on one chat card of a note, then saves that card
 * back through the repository.
 */
package unnamed

import java.util.Date

internal class ChatPublishUrlUpdate(
    private val viewModel: HtmlCardViewModel,
    private val noteId: String,
    private val publishUrl: String,
    private val cardId: String,
) {

    suspend fun publish() {
        // A missing note, chat list or matching card ends the call quietly, with nothing saved.
        val item = viewModel.repository.findNote(noteId, true) ?: return
        val chatList = item.chatList ?: return
        val card = chatList.find { it.id == cardId } ?: return
        card.publishUrl = publishUrl
        card.updateTime = Date()
        viewModel.repository.updateChat(item, card, true)
    }
}
