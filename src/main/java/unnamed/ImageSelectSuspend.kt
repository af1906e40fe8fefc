/*
 * Suspending lookup of a single row by the stored image id.
 */
package unnamed

class ImageSelectSuspend(private val dao: FileVersion, private val imageId: String) {
    suspend fun invoke() = dao.queryOneById(imageId)
}
