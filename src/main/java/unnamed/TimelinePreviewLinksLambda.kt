/*
 * Fetches link rows for the given entry ids through the repository's linkDao.
 */
package unnamed

internal class TimelinePreviewLinksLambda(private val repository: NoteRepository2) {
    open suspend operator fun invoke(entryIds: List<String>): ListResult? {
        return repository.linkDao.selectListByIdsInternal(entryIds)
    }
}
