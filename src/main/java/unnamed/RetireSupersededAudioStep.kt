/*
 * Deletes the stored transcription record for the task's id and, if isProcessingDuplicate matches
 * it against a copy of the task, re-saves that record with FAILED status, checking the audio job
 * for cancellation around the write.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

class RetireSupersededAudioStep(
    private val audioJob: Job,
    private val repository: NoteRepository,
    private val task: TranscriptionRecord
) {
    suspend fun execute() {
        val transcriptionDao = repository.transcriptionDao
        audioJob.ensureActive()

        val existing = transcriptionDao.findById(task.id)
        val deleted = transcriptionDao.deleteById(task.id)

        val current = task.copy()
        // createTime is cleared on the copy only when a row was actually deleted.
        if (deleted) current.createTime = null

        // The stored record is superseded by the current one: mark it as failed.
        if (isProcessingDuplicate(current, existing)) {
            audioJob.ensureActive()
            val failed = requireNotNull(existing).copy(status = ResultStatus.FAILED.value)
            SqlQueryBuilder.save(transcriptionDao, failed)
            audioJob.ensureActive()
        }
    }
}
