/*
 * Declares the suspend queries an image DAO must provide for ImageItem rows, and adapts one of
 * them to the blocking ItemRepository lookup, which runs on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The image DAO (AppDatabase.fileVersionDao): the `image` table's rows as ImageItem. */
abstract class FileVersion : ItemRepository<ImageItem> {
    abstract suspend fun insertAll(items: List<ImageItem>)

    abstract suspend fun deleteAll(items: List<ImageItem>)

    abstract suspend fun deleteByIds(ids: List<String>)

    abstract suspend fun queryOneById(id: String): ImageItem?

    abstract suspend fun loadThumbnailUris(ids: List<String>): List<ImageItem>

    abstract suspend fun findByNote(uid: String, noteId: String): List<ImageItem>

    abstract suspend fun findByNotes(uid: String, noteIds: List<String>): List<ImageItem>

    /**
     * Blocks its caller until loadThumbnailUris returns, then hands back that list unchanged.
     */
    override fun selectListByIds(ids: List<String>): List<ImageItem> =
        runBlocking(Dispatchers.IO) { loadThumbnailUris(ids) }
}
