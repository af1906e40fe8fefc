/*
 * Marks a memo's transcription task as failed: after syncing the task, a note in state 1 moves to
 * state 3 only if the sync succeeded, and the stored task is always set to FAILED if found.
 */
package unnamed

/**
 * 标记录音失败的挂起函数
 */
suspend fun NoteRepository.markMemoFailedSuspend(transcribeTask: TranscriptionRecord, noteId: String): MemoRecord? {
    val isTaskSuccess = syncTask(transcribeTask)
    val memo = noteDao.getById(noteId)
    // 更新笔记数据库状态
    if(isTaskSuccess && memo != null && memo.state == 1) {
        memo.state = 3
        DaoUpdater.markUpdatedAndRun(noteDao, memo)
    }
    // 更新任务状态
    val tr = transcriptionDao.findById(transcribeTask.id)
    if(tr != null){
        tr.status = ResultStatus.FAILED.value
        DaoUpdater.markUpdatedAndRun(transcriptionDao, tr)
    }
    return memo
}
