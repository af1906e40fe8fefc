/*
 * Writes a transcription result into its note's memo or article only while the stored rows still
 * match the captured CheckState and the run is still current. CommittedResultCheck takes the
 * database writer connection. CommittedResultScope opens an IMMEDIATE transaction on it.
 * ClaimedResultCheck runs the checks, claims the task through ClaimTerminalRecordStep, commits,
 * and rewrites the task row. Every false return comes before commitMemo or commitArticle is
 * called. A stale run found after the claim throws StaleRunException instead, so the transaction
 * does not commit.
 */
package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.useWriterConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive

/**
 * Passes every captured value unchanged into CommittedResultScope. The result is stored in
 * `$resultRef` before it is returned, so a caller holding the same ref also sees it.
 */
class CommittedResultCheck(
    private val `$resultRef`: Ref.BooleanRef,
    private val `this$0`: NoteRepository2,
    private val `$lock`: CoroutineContext,
    private val `$noteType`: String,
    private val `$noteKey`: String,
    private val `$task`: TranscriptionRecord,
    private val `$state`: NoteRepository2.CheckState,
    private val `$success`: Boolean,
    private val `$checkIptSync`: Boolean,
    private val `$self`: CachedTokenResolver,
    private val `$runId`: ConfigManager,
) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // The cast to Boolean holds because CommittedResultScope always returns a Boolean.
        this.`$resultRef`.element = `this$0`.database.useWriterConnection(
            CommittedResultScope(
                `$lock`,
                `$noteType`,
                `this$0`,
                `$noteKey`,
                `$task`,
                `$state`,
                `$success`,
                `$checkIptSync`,
                `$self`,
                `$runId`,
            ),
        ) as Boolean
        return this.`$resultRef`.element
    }

    class CommittedResultScope(
        private val `$lock`: CoroutineContext,
        private val `$noteType`: String,
        private val `this$0`: NoteRepository2,
        private val `$noteKey`: String,
        private val `$task`: TranscriptionRecord,
        private val `$state`: NoteRepository2.CheckState,
        private val `$success`: Boolean,
        private val `$checkIptSync`: Boolean,
        private val `$self`: CachedTokenResolver,
        private val `$runId`: ConfigManager,
    ) : suspend (Transactor) -> Boolean {

        override suspend operator fun invoke(transactor: Transactor): Boolean {
            val claimed = ClaimedResultCheck(
                `$lock`,
                `$noteType`,
                `this$0`,
                `$noteKey`,
                `$task`,
                `$state`,
                `$success`,
                `$checkIptSync`,
                `$self`,
                `$runId`,
            )
            // IMMEDIATE takes SQLite's write lock when the transaction begins, so no other writer
            // can change the note, article, memo or task rows between these reads and the writes
            // below.
            return transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, claimed)
        }

        /**
         * Holds the whole check-and-commit sequence that runs inside the transaction.
         */
        class ClaimedResultCheck(
            private val `$lock`: CoroutineContext,
            private val `$noteType`: String,
            private val `this$0`: NoteRepository2,
            private val `$noteKey`: String,
            private val `$task`: TranscriptionRecord,
            private val `$state`: NoteRepository2.CheckState,
            private val `$success`: Boolean,
            private val `$checkIptSync`: Boolean,
            private val `$self`: CachedTokenResolver,
            private val `$runId`: ConfigManager,
        ) : suspend (TransactionScope<Boolean>) -> Boolean {

            // Re-validates the note against the stored state, claims the task and commits the result.
            override suspend operator fun invoke(scope: TransactionScope<Boolean>): Boolean {
                // A non-null memo later decides between commitMemo and commitArticle, whatever
                // `$noteType` says.
                val memo = this.`$state`.memo
                val targetNote = this.`$state`.note

                // These helpers are handed to ClaimTerminalRecordStep and read or write the task
                // through the same DAO as this transaction.
                val invoker = ClaimInvoker()
                val lookup = ClaimTaskLookup(`this$0`)
                val update = ClaimTaskUpdate(`this$0`)
                val match = ClaimTaskMatch(`$task`, `this$0`, `$noteKey`, `$self`, `$runId`)

                // Cancellation and the run check come first, so a cancelled or superseded run
                // leaves before any query.
                `$lock`.ensureActive()
                if (!NoteRepository2.isCurrentRun(`$self`, `$runId`)) {
                    return false
                }
                // A memo that is open in editingMemos is not overwritten; articles have no
                // matching check.
                if (`$noteType` == "memo" && `this$0`.editingMemos.containsKey(`$noteKey`)) {
                    return false
                }

                // A note that no longer exists gives false rather than an error.
                val currentNote = `this$0`.noteDao.findById(`$task`.noteId)
                    ?: return false

                // The note must still carry the task's uid, be untrashed and keep the captured
                // version; for example, captured version 3 against stored version 4 means it was
                // edited since, so the result is dropped.
                if (currentNote.uid != `$task`.uid
                    || currentNote.isTrashed
                    || currentNote.version != targetNote.version
                    || targetNote.id != `$task`.noteId
                ) {
                    return false
                }

                if (`$noteType` != "memo") {
                    val currentArticle = `this$0`.articleDao.findById(`$noteKey`)
                        ?: return false

                    val linkedArticle = this.`$state`.article
                    // The article must still be linked from the note and must have been captured
                    // with the same version. An empty stored uid passes, while a non-empty one
                    // must equal the task's uid: "" passes, but "a" against a task uid of "b"
                    // fails.
                    if (currentNote.links?.contains(`$noteKey`) != true
                        || linkedArticle == null
                        || currentArticle.version != linkedArticle.version
                        || currentArticle.uid.length > 0 && currentArticle.uid != `$task`.uid
                    ) {
                        return false
                    }
                } else {
                    val currentMemo = `this$0`.memoDao.findById(`$noteKey`)
                        ?: return false

                    // Same rules as the article branch, applied to the memo listed on the note.
                    if (currentNote.memos?.contains(`$noteKey`) != true
                        || memo == null
                        || currentMemo.version != memo.version
                        || currentMemo.uid.length > 0 && currentMemo.uid != `$task`.uid
                    ) {
                        return false
                    }
                }

                // `$success` true gives COMPLETE and false gives FAILED, and that value is what
                // the claim step receives.
                val status = if (`$success`) ResultStatus.COMPLETE.value else ResultStatus.FAILED.value
                val claimed = invoker.invoke(
                    ClaimTerminalRecordStep(lookup, `$task`.id, match, update, status)
                ) as Boolean

                // A refused claim returns before any note is written.
                if (!claimed) {
                    return false
                }

                // From here on the run check throws instead of returning false, so the claim
                // already written is not committed with the transaction.
                `$lock`.ensureActive()
                if (!NoteRepository2.isCurrentRun(`$self`, `$runId`)) {
                    throw NoteRepository2.StaleRunException()
                }

                // Both commits pass false for their two flags; the memo path also passes the
                // captured existingMemo.
                if (memo != null) {
                    `this$0`.commitMemo(targetNote, memo, false, false, this.`$state`.existingMemo)
                } else {
                    `this$0`.commitArticle(targetNote, this.`$state`.article, false, false)
                }

                if (!`$checkIptSync`) {
                    // The task is re-read so the claim step's stored changes are written back as
                    // stored.
                    val storedTask = `this$0`.transcriptionTaskDao.findById(`$task`.id)
                        ?: error("Transcription task disappeared")
                    `this$0`.transcriptionTaskDao.update(storedTask)
                } else {
                    // With `$checkIptSync` the re-read task gets a fresh updatedAt and is saved
                    // through SqlQueryBuilder.updateTask, the same path ClaimTaskUpdate uses.
                    var finalTask = `this$0`.transcriptionTaskDao.findById(`$task`.id)
                    if (finalTask == null) {
                        error("Transcription task disappeared")
                    }
                    finalTask = finalTask.copy(updatedAt = `this$0`.now())
                    SqlQueryBuilder.updateTask(`this$0`.transcriptionTaskDao, finalTask)
                }

                // A stale run found here throws, so the note commit and the task update above are
                // not committed either.
                `$lock`.ensureActive()
                if (!NoteRepository2.isCurrentRun(`$self`, `$runId`)) {
                    throw NoteRepository2.StaleRunException()
                }
                return true
            }

            // Runs the claim step directly in the current transaction.
            class ClaimInvoker : suspend (suspend () -> Any?) -> Any? {

                /**
                 * Calls the step inline with no retry or context switch, so the claim's result is
                 * exactly what the step returns.
                 */
                override suspend operator fun invoke(step: suspend () -> Any?): Any? {
                    return step()
                }
            }

            class ClaimTaskLookup(
                private val `this$0`: NoteRepository2,
            ) : suspend (String) -> TranscriptionRecord? {

                override suspend operator fun invoke(taskId: String): TranscriptionRecord? {
                    return `this$0`.transcriptionTaskDao.findById(taskId)
                }
            }

            class ClaimTaskUpdate(
                private val `this$0`: NoteRepository2,
            ) : suspend (TranscriptionRecord) -> Unit {

                override suspend operator fun invoke(task: TranscriptionRecord) {
                    // Writes go through SqlQueryBuilder.updateTask rather than the DAO's own
                    // update.
                    SqlQueryBuilder.updateTask(`this$0`.transcriptionTaskDao, task)
                }
            }

            class ClaimTaskMatch(
                private val `$task`: TranscriptionRecord,
                private val `this$0`: NoteRepository2,
                private val `$noteKey`: String,
                private val `$self`: CachedTokenResolver,
                private val `$runId`: ConfigManager,
            ) : suspend (TranscriptionRecord) -> Boolean {

                /**
                 * Returns false once the run is stale. Otherwise the answer comes from
                 * isProcessingDuplicate on `$task` and the record currently stored for `$noteKey`,
                 * which may be null.
                 */
                override suspend operator fun invoke(candidate: TranscriptionRecord): Boolean {
                    if (!NoteRepository2.isCurrentRun(`$self`, `$runId`)) {
                        return false
                    }

                    val record = `this$0`.transcriptionTaskDao.findByTargetId(`$noteKey`)
                    return isProcessingDuplicate(`$task`, record)
                }
            }
        }
    }
}
