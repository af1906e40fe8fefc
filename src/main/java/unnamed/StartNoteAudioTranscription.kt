/*
 * Runs TranscriptionStartCheck inside a repository transaction. If the check returns an
 * attachment, it copies that attachment's summary prompt id and file version onto the held upload
 * task, sets the note's state to 1, and removes noteId from pending transcriptions. The check also
 * fills resultRef and durationRef as side effects. Returns whether the check produced an
 * attachment.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StartNoteAudioTranscription(
    private val repository: NoteRepository,
    private val request: TranscriptionRecord,
    private val uploadTask: Attachment,
    private val note: Note2,
    private val noteId: String,
    private val params: AudioFilePreparationCoordinator.PrepRequest,
    private val fileName: String,
    private val resultRef: Ref.ObjectRef<String>,
    private val requestTag: String,
    private val durationRef: Ref.IntRef,
) {

    suspend fun run(): Boolean {
        val validUploadTask = repository.runInTransaction {
            TranscriptionStartCheck(
                repository,
                noteId,
                params,
                fileName,
                resultRef,
                requestTag,
                request,
                durationRef
            ).check()
        }
        val isValid = validUploadTask != null
        
        // When the check returned null, this block is skipped and the local note and upload task
        // stay untouched.
        if (validUploadTask != null) {
            Logger2.logMessage(
                "transcriptAudioAsync -> 创建异步传输对象 $request",
                "OnPrireLia"
            )
            
            uploadTask.setSummaryPromptId(validUploadTask.getSummaryPromptId())
            uploadTask.fileVersion = validUploadTask.fileVersion
            
            note.setState(1)
            repository.pendingTranscriptions.remove(noteId)
        }
        return isValid
    }
}
