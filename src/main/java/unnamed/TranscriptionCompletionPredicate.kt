package unnamed

/**
 * Identifies sync messages whose transcription status means the waiting transfer is done.
 */
class TranscriptionCompletionPredicate(
    private val transcriptionId: String,
) {
    operator fun invoke(message: SyncEvent.TranscriptionUpdate): Boolean {
        val transcription = message.transcription
        // Both a complete and a failed status end the wait. Any other status is ignored.
        return transcription.id == transcriptionId &&
            (transcription.status == ResultStatus.COMPLETE.value ||
                transcription.status == ResultStatus.FAILED.value)
    }
}
