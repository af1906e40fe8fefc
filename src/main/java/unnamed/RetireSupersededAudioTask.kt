/*
 * Runs RetireSupersededAudioStep inside a single IMMEDIATE-mode step of the given
 * TransactionRunner.
 */
package unnamed

import kotlinx.coroutines.Job

class RetireSupersededAudioTask(
    private val audioJob: Job,
    private val repository: NoteRepository,
    private val task: TranscriptionRecord
) {
    suspend fun execute(scope: TransactionRunner) {
        scope.runStep(TransactionRunner.Mode.IMMEDIATE) {
            RetireSupersededAudioStep(audioJob, repository, task).execute()
        }
    }
}
