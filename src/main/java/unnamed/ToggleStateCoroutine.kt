/*
 * In selection mode this hides the drag layer. Otherwise it resets the sort order to Normal and
 * shows the drag layer.
 */
package unnamed

internal fun ToggleStateCoroutine(
    holder: DrawerStateHolder,
    dragHolder: DragHolder,
    viewModel: NoteViewModel2
) {
    val booleanValue = holder.selectionMode.value as Boolean
    if (booleanValue) {
        dragHolder.visible.value = false
    } else {
        viewModel.sortOrder.value = SortOrder.Normal
        dragHolder.visible.value = true
    }
}
