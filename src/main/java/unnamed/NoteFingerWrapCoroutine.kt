/*
 * Resets the fetch state, then requests a new note title. Only a String result renames and saves
 * the note; any other result leaves it untouched.
 */
package unnamed

import android.content.Context

suspend fun noteFingerWrapCoroutine(
    afterBrowserFetchState: FetchState,
    afterBrowserSearchState: SearchRequestState,
    noteInfo: NoteRecord,
    activity: Context,
    viewModel: NoteViewModel2
) {
    afterBrowserFetchState.emitReset()
    when (val result = afterBrowserSearchState.requestAndAwait(
        noteInfo.title,
        ItemType.Note.icon,
        activity.getString(ItemType.Note.label)
    )) {
        is String -> {
            noteInfo.title = result
            viewModel.saveNote(noteInfo)
        }
        else -> Unit
    }
}
