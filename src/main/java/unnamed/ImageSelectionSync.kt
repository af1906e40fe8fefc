/*
 * Keeps the editor's image selection in step with the note's current images, matching by imageKey
 * and dropping selected images that are gone.
 */
package unnamed

public fun imageSelectionSync(
    imageItems: NoteDetailImageItems?,
    editorState: NoteEditorState<ImageItem>,
) {
    // A null item set leaves the selection untouched.
    val images: List<ImageItem> = imageItems?.images ?: return
    val byItemId: Map<String, ImageItem> = images.associateBy { imageKey(it) }
    val selected = editorState.selectedImages.toList()
    val kept = ArrayList<ImageItem>()
    for (item in selected) {
        val match = byItemId[imageKey(item)]
        if (match != null) {
            kept.add(match)
        }
    }
    if (kept != selected) {
        editorState.selectedImages.clear()
        editorState.selectedImages.addAll(kept)
    }
    // Leaves selection mode only when a non-empty selection lost every image.
    if (selected.isNotEmpty() && kept.isEmpty()) {
        editorState.exitSelection()
    }
}
