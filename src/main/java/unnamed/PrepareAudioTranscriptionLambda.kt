/*
 * Loads the record for a source id. If the current model treats it as a processing duplicate, the
 * record is restamped with the current time, saved and returned.
 */
package unnamed

import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

private suspend fun prepareAudioTranscription(
    callerContext: CoroutineContext,
    loadRecord: suspend (String?) -> TranscriptionRecord?,
    sourceRecord: TranscriptionRecord,
    currentModel: TranscriptionRecord,
    currentAt: () -> Long,
    saveRecord: suspend (TranscriptionRecord) -> Unit
): TranscriptionRecord? {
    // A cancelled caller throws here, before loading, before saving or after saving, instead of
    // returning a record.
    callerContext.ensureActive()
    val transcribedText = loadRecord(sourceRecord.sourceId)
    // A failed duplicate check returns null, and nothing is saved.
    if (!currentModel.isProcessingDuplicate(transcribedText)) return null

    val completed = requireNotNull(transcribedText).copy(
        createTime = Date(
            currentAt()
        )
    )
    callerContext.ensureActive()
    saveRecord(completed)
    callerContext.ensureActive()

    return completed
}
