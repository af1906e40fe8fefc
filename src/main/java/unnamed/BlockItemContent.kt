package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.RenderAskImageAction
import com.lorleto.prirelia.common.ui.ask.TranscriptAttachmentItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier

/**
 * Renders a single attachment block as a list item, chosen by the block's type.
 *
 * [block] is the attachment item to render. [context] is used by the click actions.
 * [scope] is passed to the document click action. [transcriptId] and [onImagePreview]
 * are forwarded to the image renderer. Unknown types render nothing.
 */
@Composable
fun LazyItemScope.AttachmentBlockRow(
    block: AttachmentBlock,
    context: Context,
    scope: CoroutineScope,
    transcriptId: String,
    onImagePreview: (ImagePreviewData) -> Unit,
) {
    // animateItem animates this row's placement in the lazy list, even when its type renders
    // nothing.
    Box(
        modifier = Modifier.animateItem(),
    ) {
        when (block.type) {
            "image" -> {
                val id = block.id
                // Image blocks without an id render nothing.
                if (id != null) {
                    RenderAskImageAction(id, transcriptId, onImagePreview)
                }
            }

            "note" -> {
                // Keyed on context and block so the action is recreated only when either changes.
                val onClick = remember(context, block) { OpenNoteAction(context, block) }
                TranscriptAttachmentItem(block, onClick)
            }

            "tag", "topic" -> {
                // Only topics are clickable; tags render without an action.
                val onClick = if (block.type == "topic") {
                    remember(context, block) { OpenAskTopicAction(context, block) }
                } else {
                    null
                }
                TranscriptAttachmentItem(block, onClick)
            }

            "document" -> {
                // The scope is a key too, so a new scope yields a new action.
                val onClick = remember(scope, context, block) { OpenDocumentAction(scope, context, block) }
                TranscriptAttachmentItem(block, onClick)
            }

            "event" -> TranscriptAttachmentItem(block)

            "todo" -> TranscriptAttachmentItem(block)
        }
    }
}
