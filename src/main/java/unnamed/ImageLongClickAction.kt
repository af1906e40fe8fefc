/*
 * Wraps an image long-click as a no-argument function that captures the selection mode, selected
 * ids and image when built, and passes them to onLongClick on every call.
 */
package unnamed

import com.lorleto.prirelia.common.data.po.NoteDetailImageItem

internal class ImageLongClickAction(
    private val isSelectionMode: Boolean,
    private val selectedIds: SelectedState<NoteDetailImageItem>,
    private val image: NoteDetailImageItem,
) : () -> Unit {
    override fun invoke() {
                onLongClick(
                    isSelectionMode,
                    selectedIds,
                    image,
                )
            }
}
