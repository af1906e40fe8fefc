/*
 * Private suspend extension that hands the given URIs to updateTags.
 */
package unnamed

import android.net.Uri

private suspend fun NoteDetailViewModel.favNoteRoot(uris: List<Uri>) {
    updateTags(uris)
}
