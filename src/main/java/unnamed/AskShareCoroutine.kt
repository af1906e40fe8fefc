/*
 * Gathers a title, share type and five callback handlers for one ask message and passes them with
 * the text to the view model's chat service share request. Every handler is built from the same
 * title, text and message, so each share option acts on identical data.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlinx.coroutines.CoroutineScope

public class AskShareCoroutine(
    private val viewModel: AskViewModel2,
    private val context: Context,
    private val message: AskMessage,
    private val text: String,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(receiver: CoroutineScope) {
        val session = viewModel.currentSession.value
        val sessionTitle = session?.title
        // A null, empty or whitespace-only session title falls back to a string resource.
        val shareTitle: String = if (sessionTitle != null && !sessionTitle.isBlank()) {
            sessionTitle
        } else {
            context.getString(2132017689)
        }
        val shareChatMessage = message.chatMessage
        val chatService = viewModel.chatService
        // Any source type other than exactly "askai", null included, gives "note_chat".
        val shareType = if (viewModel.getSourceType() == "askai") "askai_chat" else "note_chat"
        chatService.requestShare(
            context,
            text,
            shareTitle,
            shareType,
            ShareSaveHandler(scope, viewModel, context, message, shareTitle, text, shareChatMessage),
            ShareTextHandler(viewModel, context, shareTitle, text),
            ShareSessionHandler(session, context, viewModel, message),
            ShareMessageHandler(context, shareTitle, text, shareChatMessage, viewModel),
            ShareDialogHandler(scope, context, shareTitle, text, shareChatMessage)
        )
    }
}
