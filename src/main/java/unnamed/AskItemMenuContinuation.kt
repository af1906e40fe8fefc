/*
 * Restores a stored chat item into the ask screen when run as a suspend callback. It copies the
 * item's question text, title, action card mode and attachments into the view model's state
 * holders. Each stored attachment's type string picks which input attachment to build. Images and
 * documents are marked as already uploaded under their stored id, and each image also gets a
 * restore job launched on the view model's scope.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.common.ui.ask.AskAttachment
import com.lorleto.prirelia.common.ui.ask.AskViewModel
import com.lorleto.prirelia.common.ui.ask.AttachmentRestoreJob
import com.lorleto.prirelia.common.ui.ask.UploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AskItemMenuContinuation(
    private val viewModel: AskViewModel,
    private val item: ChatGroup
) : suspend () -> Unit {

    override suspend fun invoke() {
        val text = item.question().text.value
        viewModel.chatTitle.value = item
        // Both selection ends sit at the text length, so the cursor lands after the last
        // character; a 12-character question gives TextRange(12, 12).
        val end = text.length
        viewModel.input.value = TextFieldValue(
            text = text,
            selection = TextRange(end, end)
        )
        viewModel.chatMode.value = item.actionCard()
        // Clears any earlier error so it is not shown against the restored input.
        viewModel.errorFlow.value = null
        val attachments = item.attachments()
        val selected = viewModel.attachments
        // Clearing first makes the restored list replace what was selected before rather than add
        // to it.
        selected.clear()
        // Rebuild the input attachments from the ones stored with the chat item
        for (attachment in attachments) {
            val restored: AskAttachment? = when (attachment.type) {
                "note" -> AskAttachment.Note(
                    NoteRecord(
                        id = attachment.id ?: "",
                        title = attachment.title ?: ""
                    )
                )
                "topic" -> AskAttachment.Topic(
                    TopicRecord(
                        id = attachment.id ?: "",
                        userId = "",
                        name = attachment.name ?: ""
                    )
                )
                "tag" -> AskAttachment.Tag(attachment.name ?: "")
                "event" -> AskAttachment.Event(attachment)
                "todo" -> AskAttachment.Todo(attachment)
                "image" -> {
                    val id = attachment.id ?: ""
                    val image = AskAttachment.Image(null, null)
                    // The image starts with no content and is marked uploaded with the stored id
                    // and an empty second value; the job launched on the IO dispatcher receives
                    // this same image object.
                    image.uploadState.value = UploadResult.Uploaded(id, "")
                    viewModel.scope.launch(Dispatchers.IO, block = AttachmentRestoreJob(viewModel, id, image))
                    image
                }
                "document" -> {
                    val id = attachment.id ?: ""
                    // The display name falls back from filename to title to name, ending at the id
                    // itself.
                    val filename = attachment.filename ?: attachment.title ?: attachment.name ?: id
                    val document = AskAttachment.Document(
                        DocumentInfo(null, filename, attachment.mimeType, attachment.size, null)
                    )
                    document.uploadState.value = UploadResult.Uploaded(id, attachment.url ?: "")
                    document
                }
                else -> null
            }
            // Unknown type strings map to null and are skipped.
            if (restored != null) {
                selected.add(restored)
            }
        }
    }
}
