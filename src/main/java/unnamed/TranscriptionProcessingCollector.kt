package unnamed

/**
 * Passes a record of the transcription processing list to the repository and returns its result.
 */
suspend fun collectTranscriptionRecord(repository: NoteRepository2, record: TranscriptionRecord): Any? {
    // Returns the repository result unchanged; any failure reaches the caller.
    return repository.saveTranscription(record)
}
