/*
 * Rewrites a memo and its note from a NoteSummary inside one immediate SQLite transaction, after
 * calling markDeleted on the transcription's sourceId. It returns null when shouldCommitRecovery
 * rejects or updateVersion reports true. A conversation memo whose note hasAfterMemoHide gets its
 * digest moved into a new text memo, and any other memo gets its content replaced. Both rows then
 * go through markSelectedAndRun, the transcription is saved and the note is returned.
 */
package unnamed

import androidx.room.Transactor
import com.lorleto.prirelia.common.data.db.AppDatabase

class CommitLegacyMemoRecovery(
  private val beforeRecovery: () -> Unit,
  private val database: AppDatabase,
  private val transcription: TranscriptionRecord,
  private val noteSummary: NoteSummary?,
  private val userId: String,
  private val noteId: String,
) {
  suspend operator fun invoke(transactor: Transactor): NoteRecord? {
    // IMMEDIATE takes SQLite's write lock when the transaction begins, so no other connection
    // writes between these reads and the updates.
    return transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
      beforeRecovery()
      val note = database.noteDao().selectByIdSuspend(transcription.noteId)
      val memo = database.memoDao().getById(transcription.sourceId)

      val stored = database.transcriptionDao().markDeleted(transcription.sourceId)
      if (!shouldCommitRecovery(transcription, stored, note, memo)) {
        return@withTransaction null
      }
      val processing =
        database
          .transcriptionDao()
          .updateVersion(ResultStatus.PROCESSING.value, transcription.sourceId)
      // A true result stops here with null, before any memo or note field is changed.
      if (processing) {
        return@withTransaction null
      }
      requireNotNull(note)
      requireNotNull(memo)

      if (memo.audioContentType.isNullOrBlank()) {
        memo.audioContentType = noteSummary?.audioContentType
      }

      val isConversation = memo.isConversation
      // Example: a non-conversation memo takes context, a conversation memo whose note lacks
      // hasAfterMemoHide takes summary, and a blank or null value falls back to userId.
      if (!isConversation || !note.hasAfterMemoHide()) {
        val newContent =
          (if (isConversation) noteSummary?.summary else noteSummary?.context)?.takeIf { it.isNotBlank() }
            ?: userId
        memo.content = newContent
      } else {
        // Move the digest into a separate text memo attached to the note.
        val digest = noteSummary?.digest?.takeIf { it.isNotBlank() }
          ?: noteSummary?.context?.takeIf { it.isNotBlank() }
          ?: return@withTransaction null
        // The digest moves only when the note lists just this memo and has blank content and
        // summary, and the memo's summary is blank; otherwise null is returned.
        if (note.memos != listOf(memo.id) || !note.content.isNullOrBlank()) {
          return@withTransaction null
        }
        if (!note.summary.isNullOrBlank()) {
          return@withTransaction null
        }
        if (!memo.summary.isNullOrBlank()) {
          return@withTransaction null
        }

        // A row already stored under this derived id ends the step, so a repeated run adds no
        // second text memo.
        val textMemoId = TextUtils3.hashMd5(memo.id + "::text")
        val existing = database.memoDao().getById(textMemoId)
        if (existing != null) {
          return@withTransaction null
        }

        val list = noteSummary?.requestTags()
        val textMemo = Memo(
          textMemoId,
          transcription.uid,
          note.id,
          2,
          null,
          null,
          digest,
          null,
          "",
          memo.sourceDevice,
          digest,
          memo.color,
          null,
          list,
          null,
          null,
          null,
          null,
          null,
          noteSummary?.title,
          null,
          false,
        )
        textMemo.normalize()
        (database.memoDao() as MemoOrderImpl).updateItem(textMemo)
        note.memos = listOf(memo.id, textMemoId)
        if (note.title.isNullOrBlank()) {
          note.title = noteSummary?.title ?: ""
        }
        note.summary = noteSummary?.summary
      }

      if (memo.title.isNullOrBlank()) {
        memo.title = noteSummary?.title
      }
      if (memo.summary.isNullOrBlank()) {
        memo.summary = if (isConversation) noteSummary?.digest else noteSummary?.summary
      }
      memo.text = userId
      memo.sentences = noteId
      memo.state = 2
      AiRepository.instance.markSelectedAndRun(database.memoDao(), memo)
      AiRepository.instance.markSelectedAndRun(database.noteDao(), note)

      (database.transcriptionDao() as TranscriptionDao_Impl).saveTranscription(transcription)
      beforeRecovery()
      note
    }
  }
}
