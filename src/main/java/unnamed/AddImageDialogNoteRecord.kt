/*
 * Creates a note through the main view model from the selected images' URIs, with empty text
 * content and the tags and parent id taken from the current create context.
 */
package unnamed

import com.lorleto.prirelia.common.ui.main.MainActivity
import androidx.compose.runtime.snapshots.SnapshotStateList

private class AddImageDialogNoteRecord(
    private val activity: MainActivity,
    private val selectedImages: SnapshotStateList<NoteItem.ImageItem>,
    private val noteInput: CurrentCreateContext,
) {
    /** Creates a note from the selected images. */
    suspend fun invoke() = activity.mainViewModel.createNote(
        content = "",
        imageUris = selectedImages.map { it.uri },
        tags = noteInput.tags,
        parentId = noteInput.parentId,
    )
}
