/*
 * Edits the selected keyed item: other types open the topic editor, while type 1 is renamed from a
 * non-empty repository result.
 */
package unnamed

suspend fun NoteViewModel2.editItemContinuation(repository: NoteStore) {
    val selected = (_listSource.value as? ListItem.KeyedItem)?.item ?: return
    if (selected.type != 1) {
        loadTopicEditor(selected)
        return
    }
    val result = repository.submitQuery(selected.name)
    if (result != null && result.isNotEmpty()) {
        selected.name = result
        updateTopic(selected)
    }
}
