/*
 * Finishes a transcription attempt by first querying the PROCESSING page for the record's source.
 * A successful or unparsed record is then saved unchanged. A parsed failure is copied as FAILED
 * with failure info and passed to markSelectedAndRun. Finally, success is written back through
 * parseOk.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun updateAudioTranscriptionState(
    owner: NoteRepository2,
    record: TranscriptionRecord,
    success: Boolean,
    parsed: Ref.BooleanRef,
    parseOk: Ref.ObjectRef<Boolean>
) {
    val dao = owner.dao
    dao.queryPage(record.sourceId, TranscriptionStatus.PROCESSING.value)
    if (success || !parsed.element) {
        dao.updateRecord(record)
    } else {
        val failed = record.copy(TranscriptionStatus.FAILED.value, NoteRepository2.failureInfo(owner), null)
        AiRepository.markSelectedAndRun(AiRepository.instance, dao, failed)
    }
    parseOk.element = success
}
