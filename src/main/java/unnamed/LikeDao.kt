/*
 * Abstract store of NoteImage records with suspend queries. It also has a blocking bridge that
 * answers the ItemRepository lookup by ids through findAllByIds.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class LikeDao : ItemRepository<NoteImage> {
    abstract suspend fun findAllByNoteId(noteId: String): List<NoteImage>

    abstract suspend fun findById(noteId: String): NoteImage?

    abstract suspend fun findAllByIds(noteIds: List<String>): List<NoteImage>

    abstract suspend fun findByIdAndIndex(
        noteId: String,
        index: Int
    )

    abstract suspend fun upsertAll(noteImages: List<NoteImage>)

    /**
     * runBlocking holds the calling thread until findAllByIds finishes on the IO dispatcher, so
     * calling this from a thread that must stay responsive stalls that thread.
     */
    override fun selectListByIds(ids: List<String>): List<NoteImage> {
        return runBlocking(Dispatchers.IO) {
            findAllByIds(ids)
        }
    }
}
