/*
 * Saves an edited memo and its note on a coroutine started immediately. A new memo is stored and
 * placed into both of the note's lists relative to previousMemo. previousMemo is then stored with
 * the dirty flag. Finally the note's version is raised to the stored copy's version and the insert
 * result is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.updateMemoInternal(
    memo: Memo?,
    previousMemo: Memo?,
    repository: NoteRepository,
    note: Note2,
    isDirty: Boolean,
): Any? = runImmediate(CoroutineScope.StartMode.IMMEDIATE) {
    val memoDao = repository.memoDao
    if (memo != null) {
        // A non-null memo needs previousMemo, whose id picks the insert position; otherwise this
        // throws IllegalArgumentException.
        requireNotNull(previousMemo)
        memo.ensureEditTime()
        memoDao.updateItem(memo)

        // Copies are edited and assigned back at the end, and a null list starts empty.
        val noteMemoIds = ArrayList<String>(note.memos ?: emptyList<String>())
        val noteMemos = ArrayList<Memo>(note.memoList ?: emptyList())
        val targetId = previousMemo.id
        val targetIndex = noteMemoIds.indexOf(targetId)
        val targetMemoIndex = noteMemos.indexOfFirst { it.id == targetId }

        if (targetIndex >= 0 && targetMemoIndex >= 0) {
            // 已存在于当前列表时，插入到原备忘录之后。
            noteMemoIds.add(targetIndex + 1, memo.id)
            noteMemos.add(targetMemoIndex + 1, memo)
        } else {
            // 原备忘录不在列表中时，优先按录音位置插入；没有录音项则追加到末尾。
            val recordingIndex = noteMemos.indexOfFirst { it.isRecording() }
            if (recordingIndex < 0) {
                noteMemoIds.add(memo.id)
                noteMemos.add(memo)
            } else {
                // The two lists can disagree: with recording memo index 2 and its id at 1, the id
                // goes to 1 and the memo to 2.
                val insertIndex = noteMemoIds.indexOf(noteMemos[recordingIndex].id).takeIf { it >= 0 }
                    ?: recordingIndex.coerceAtMost(noteMemoIds.size)
                noteMemoIds.add(insertIndex, memo.id)
                noteMemos.add(recordingIndex, memo)
            }
        }

        note.memos = noteMemoIds
        note.memoList = noteMemos
    }

    if (previousMemo != null) {
        previousMemo.isDirty = isDirty
        memoDao.insertMemo(previousMemo)
    }

    // 读取已存储的同一笔记，版本号取两者中的较大值后再写入。
    val dataSource = repository.dataSource
    val latestNote = dataSource.selectByIdSuspend(note.id)
        ?.takeIf { selectedNote -> selectedNote.uid == note.uid }
    if (latestNote != null) {
        note.version = maxOf(note.version, latestNote.version)
    }
    note.isDirty = isDirty
    return@runImmediate dataSource.insertNote(note)
}
