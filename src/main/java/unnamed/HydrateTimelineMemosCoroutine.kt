/*
 * Fetches the memo records for the given ids from the memo DAO.
 */
package unnamed

internal suspend fun hydrateTimelineMemos(
    repository: NoteRepository2,
    memoIds: List<String>
): List<MemoRecord> {
    return repository.memoDao.queryListByIds(memoIds)
}
