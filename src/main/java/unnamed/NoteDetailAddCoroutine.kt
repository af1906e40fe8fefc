/*
 * When visible is true, scrolls by the negated current offset.
 */
package unnamed

private suspend fun NoteDetailAddCoroutine(visible: ObservableState<Boolean>, state: ScrollPosition) {
    if (visible.value) {
        state.scrollBy(-state.offsetValue.intValue)
    }
}
