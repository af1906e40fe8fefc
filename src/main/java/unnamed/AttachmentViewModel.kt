/*
 * Holds Compose state for picking image attachments and hands newly accepted images to a caller
 * that is waiting for them. filterImageUris screens picked URIs against a ten-item cap and an
 * image-only rule. addImages stores the images that pass in pendingImageUris and signals
 * uriEvents. reset clears every attachment list, then suspends until that signal arrives.
 * uriEvents keeps no replay, so reset must already be waiting when addImages emits, or the signal
 * is dropped.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.ask.AskChatHelpers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class AttachmentViewModel {
    private val isLoading = mutableStateOf(false)
    private val uriEvents = MutableSharedFlow<Boolean>()
    val errorMessage = mutableStateOf<String?>(null)

    val pendingImageUris = SnapshotStateList<Uri>()
    val attachmentCount = mutableStateOf(0)
    val selectedAttachmentCount = mutableStateOf(0)

    val attachmentUris = SnapshotStateList<AskAttachmentState>()
    val attachmentNames = SnapshotStateList<String>()

    val attachmentLabelMaps = SnapshotStateList<TopicRecord>()
    val attachmentTagMaps = SnapshotStateList<NoteRecord>()

    fun filterImageUris(context: Context, uris: List<Uri>): ArrayList<Uri> {
        val filtered = ArrayList<Uri>()
        // Each toast is shown at most once per call, however many URIs fail the same check.
        var showedLimitToast = false
        var showedTypeToast = false

        for (uri in uris) {
            // Counts the attachments already selected plus the images accepted in this call, so
            // rejected non-images never use up the cap; with 8 selected and four images picked,
            // two pass and the third shows the limit toast.
            val current = selectedAttachmentCount.value + filtered.size
            if (current >= 10) {
                if (!showedLimitToast) {
                    ToastUtils.showToast(
                        context, context.getString(R.string.message_attachment_limit, 10)
                    )
                    showedLimitToast = true
                }
                continue
            }

            val info = queryFileInfo(context, uri)
            val mimeType = info.mimeType ?: context.contentResolver.getType(uri)
            val fileName = info.fileName ?: uri.lastPathSegment ?: ""
            val localType = AskChatHelpers.resolveFileType(context, fileName, mimeType)
            // A null type from resolveFileType leaves kind null, which takes the unsupported
            // branch.
            val kind = localType?.let { AskChatHelpers.mediaKindOf(it) }

            if (kind == MediaKind.Image) {
                filtered.add(uri)
            } else {
                if (!showedTypeToast) {
                    ToastUtils.showToastResource(context, R.string.message_attachment_type_unsupported)
                    showedTypeToast = true
                }
            }
        }

        return filtered
    }

    suspend fun addImages(context: Context, uris: List<Uri>) {
        val filtered = filterImageUris(context, uris)
        if (filtered.isEmpty()) return

        pendingImageUris.clear()
        pendingImageUris.addAll(filtered)
        uriEvents.emit(true)
    }

    suspend fun reset(): Boolean {
        errorMessage.value = null
        pendingImageUris.clear()
        attachmentUris.clear()
        attachmentNames.clear()
        attachmentLabelMaps.clear()
        attachmentTagMaps.clear()

        // Stays loading until the next event arrives
        isLoading.value = true
        // The finally block clears the loading flag even when the wait is cancelled.
        val result = try { uriEvents.first() } finally { isLoading.value = false }
        return result
    }
}
