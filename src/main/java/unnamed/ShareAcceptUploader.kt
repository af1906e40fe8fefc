/*
 * Attaches every URI currently selected in the photo note picker at the given index, wrapping each
 * one as an image item with a fresh id.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ShareAcceptUploader(
    private val photoNotePicker: PhotoNotePicker,
    private val attachmentState: AttachmentState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The selection is read only when this runs; an empty selection passes an empty list to
        // attach.
        attachmentState.attach(
            index = index,
            items = photoNotePicker.selectedUris.map { AttachmentItem.ImageItem(IdGenerator.newId(), it) },
        )
    }
}
