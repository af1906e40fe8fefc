/*
 * Sets the navigator's sort order, then saves its value under the note picker sort key.
 */
package unnamed

internal suspend fun saveNotePickerSortMode(
    navigator: Navigator,
    sortMode: NoteSortOrder
) {
    navigator.sortMode.value = sortMode
    save(
        MediaFiles.getDataStore2(navigator.context),
        "ASK_NOTES_PICKER_SORT_MODE",
        sortMode.value
    )
}
