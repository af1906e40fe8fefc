/*
 * When the transcription is synced, copies the state and prompt id held in two shared refs back
 * onto the stored memo, then re-saves the current transcription record if one exists. Returns the
 * memo as read, with any change applied, or null.
 */
package unnamed

import kotlin.jvm.internal.Ref

class MemoTranscriptionRevertTask(
    private val repository: NoteRepository,
    private val memoTask: TranscriptionRecord,
    private val memoId: String,
    private val noteUid: String,
    private val pinnedIndex: Ref.IntRef,
    private val titleText: Ref.ObjectRef<String>
) {
    suspend fun execute(): Memo? {
        val synced = repository.isMemoSynced(memoTask)
        val memoDao = repository.memoDao
        var oldDb = memoDao.getById(memoId)
        if (synced && oldDb != null) {
            // Only a memo in state 1 whose prompt id equals noteUid is rewritten; any other memo
            // is returned unchanged.
            if (oldDb.state == 1 && oldDb.summaryPromptId == noteUid) {
                oldDb.state = pinnedIndex.element
                oldDb.summaryPromptId = titleText.element
                SqlQueryBuilder.save(memoDao, oldDb)
            }
        }

        val transcriptionDao = repository.transcriptionDao
        val latest = transcriptionDao.findById(memoTask.id)
        if (latest != null) {
            transcriptionDao.saveRecord(latest)
        }

        return oldDb
    }
}
