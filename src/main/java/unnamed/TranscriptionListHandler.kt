/*
 * Suspend callable that passes both records to the repository's saveTranscription and returns its
 * result.
 */
package unnamed

public class TranscriptionListHandler(
    private val repository: NoteRepository,
) : suspend (NoteRecord, NoteRecord2) -> Any? {
    public override suspend fun invoke(record: NoteRecord, record2: NoteRecord2): Any? =
        repository.saveTranscription(record, record2)
}
