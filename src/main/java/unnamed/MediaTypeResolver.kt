/*
 * Loads a note and picks a player for the link whose id matches articleId. A video link gets
 * MediaPlayerState and any other link gets AudioPlayerViewModel.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

object MediaTypeResolver {
    suspend fun resolveMedia(
        noteId: String,
        articleId: String,
        loader: suspend (String, Boolean) -> NoteDetail?,
    ): Any? {
        // A null note returns null before any link lookup.
        val memo = loader(noteId, false) ?: return null
        val link = memo.getLinkList()?.find { it.getId() == articleId }
        currentCoroutineContext().ensureActive()
        // A missing link list or no matching id gives a null type, which also falls back to
        // AudioPlayerViewModel.
        return when (link?.getType()) {
            "video" -> MediaPlayerState()
            else -> AudioPlayerViewModel()
        }
    }
}
