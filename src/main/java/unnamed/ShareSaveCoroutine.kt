/*
 * Saves a chat reply as a note through the view model's chat service, passing the literal "chat"
 * with the message id and the literal "markdown", and carrying over the chat message's creation
 * and update times.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlinx.coroutines.CoroutineScope

public class ShareSaveCoroutine(
    private val viewModel: AskViewModel2,
    private val context: Context,
    private val message: AskMessage,
    private val title: String,
    private val text: String,
    private val chatMessage: ChatMessage?
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val chatService = viewModel.chatService
        val messageId = message.id
        // Without a chat message, createdAt and updatedAt go through as null.
        val createdAt = chatMessage?.createdAt
        val updatedAt = chatMessage?.updatedAt
        chatService.createNote(
            context,
            "chat",
            messageId,
            "markdown",
            title,
            text,
            null,
            createdAt,
            updatedAt
        )
    }
}
