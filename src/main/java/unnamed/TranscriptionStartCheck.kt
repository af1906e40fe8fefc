/*
 * Checks that a transcription may start and, if so, marks the audio attachment and the note as in
 * progress. It returns null before any write when the note is missing, trashed or owned by another
 * user, when the note lacks the file, when there is no attachment, or when the preparation request
 * is no longer current. On success it replaces the attachment's summary prompt id with the request
 * tag, queries the remote page with PROCESSING, updates the request remotely and sets the note's
 * state to 1.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.room.RoomDatabase

class TranscriptionStartCheck(
    private val repository: NoteRepository,
    private val noteId: String,
    private val params: AudioFilePreparationCoordinator.PrepRequest,
    private val fileName: String,
    private val resultRef: Ref.ObjectRef<String>,
    private val requestTag: String,
    private val request: TranscriptionRecord,
    private val durationRef: Ref.IntRef,
) {

    suspend fun check(): Attachment? {
        val currentNote = repository.noteDao.findNote(noteId) as Note2? ?: return null
        if (currentNote.isTrashed() || currentNote.getUid() != params.user.uid) return null
        
        val audios = currentNote.getAudios()
        if (audios == null || !audios.contains(fileName)) return null
        
        val attachDao = repository.attachmentDao
        val validUploadTask = attachDao.findById(fileName) as Attachment? ?: return null
        
        if (!repository.audioPreparation().isCurrent(params)) return null
        
        // Keep the previous value before overwriting it with the request tag
        resultRef.element = validUploadTask.getSummaryPromptId()
        
        validUploadTask.setSummaryPromptId(requestTag)
        RoomDatabase.markSelectedAndRun(attachDao, validUploadTask)
        
        val remoteStore = repository.remoteStore
        remoteStore.queryPage(fileName, ResultStatus.PROCESSING.value)
        
        request.markUpdated()
        (remoteStore as RemoteStoreImpl).updateItem(request)
        
        // The note's prior state goes out through durationRef before it is overwritten.
        durationRef.element = currentNote.getState()
        currentNote.setState(1)
        RoomDatabase.markSelectedAndRun(repository.noteDao, currentNote)
        
        return validUploadTask
    }
}
