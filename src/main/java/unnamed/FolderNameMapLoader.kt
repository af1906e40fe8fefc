/*
 * Loads folders through the view model's note API and publishes an insertion-ordered id-to-name
 * map of the filtered folders in one state write.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun FolderNameMapLoader(
    folderNamesState: MutableState<Map<String, String>>,
    scope: NoteViewModel2
) {
    val folders = scope.noteApi.loadFolders()
    val map = LinkedHashMap<String, String>()
    for (folder in folders.asSequence().filter(RingDispatchFunction(1))) {
        map[folder.id] = folder.name
    }
    folderNamesState.value = map
}
