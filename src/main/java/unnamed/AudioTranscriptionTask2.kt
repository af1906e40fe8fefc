/*
 * Deletes the record's row by id through the repository DAO, returning the DAO's result.
 */
package unnamed

class AudioTranscriptionTask2(private val repository: NoteRepository) {

    suspend operator fun invoke(record: TranscriptionRecord): Any? {
        return repository.dao.deleteById(record.id)
    }
}
