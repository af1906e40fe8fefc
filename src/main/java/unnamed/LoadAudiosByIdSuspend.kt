/*
 * Looks up audio records for the given ids via the repository's audioDao.
 */
package unnamed

suspend fun loadAudiosById(repository: NoteRepository, ids: List<String>): Any? =
    repository.audioDao.findAllByIds(ids)
