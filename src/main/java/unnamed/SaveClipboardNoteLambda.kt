/*
 * Saves a note and its single memo built from the constructor values, or returns the stored pair
 * when it already matches them. invoke runs its work in scope.withStart with IMMEDIATE mode, calls
 * notifier.resolve with the config uid and access token, then looks up a note by content. If none
 * is found, it builds a memo and a note that points to it, inserts the memo and then the note, and
 * returns PersistedStatus with true. If one is found and matches, it is returned with false; every
 * other outcome throws through error.
 */
package unnamed

import com.lorleto.prirelia.common.data.db.NoteMetaData
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class SaveClipboardNoteLambda(
    private val notifier: CachedTokenResolver,
    private val config: ConfigManager,
    private val dataSource: NoteRepository2,
    private val content: String,
    private val noteId: String,
    private val title: String,
    private val shareEnabled: Boolean,
    private val shareUrl: String,
    private val shareCode: String,
    private val tags: List<String>,
    private val createdAt: Date,
) {
    suspend operator fun invoke(scope: CoroutineScope): PersistedStatus? {
        return scope.withStart(CoroutineScope.StartMode.IMMEDIATE) {
            notifier.resolve(config.uid(), config.getAccessToken())
            // The lookup key is content, which also becomes the new note's id and the memo's
            // noteId.
            val oldRecord = dataSource.noteDao.selectByIdSuspend(content)
            if (oldRecord == null) {
                val memo = NoteRecord2(
                    id = IdGenerator2.newId(),
                    uid = noteId,
                    noteId = content,
                    type = if (shareEnabled) {
                        // When sharing is enabled the memo type is 2; otherwise it falls to 0
                        // below.
                        2
                    } else {
                        0
                    },
                    text = null,
                    metadata = null,
                    content = title,
                    imageIcon = null,
                    imageLarge = null,
                    shareUrl = shareUrl,
                    shareTitle = if (shareEnabled) title else null,
                    shareCode = shareCode,
                    tags = tags,
                    events = null,
                    images = null,
                    labelSnippet = null,
                    createdAt = createdAt,
                    updatedAt = createdAt,
                    version = null,
                    parent = null,
                    isTrashed = false
                )
                // The memos list carries memo.id, so the memo must be built before the note.
                val note = NoteRecord(
                    id = content,
                    uid = noteId,
                    type = "note",
                    timestamp = 0,
                    version = null,
                    content = if (shareEnabled) title else null,
                    samples = null,
                    memos = listOf(memo.id),
                    tags = tags,
                    shareCode = shareCode,
                    state = "share",
                    shareUrl = shareUrl,
                    createdAt = createdAt,
                    updatedAt = createdAt,
                    eventTime = createdAt,
                    metaData = NoteMetaData.sampleJson(),
                    selection = null,
                    relations = null
                )
                // The memo is inserted first; a result of zero or less throws
                // IllegalStateException before the note is written.
                val memoId = dataSource.memoDao.insert(memo)
                if (memoId <= 0) {
                    error("Check failed.")
                }
                // This local noteId hides the constructor property for the rest of this branch and
                // holds the insert result.
                val noteId = dataSource.noteDao.insertSuspend(note)
                if (noteId > 0) {
                    notifier.resolve(config.uid(), config.getAccessToken())
                    // Attaching the memo lets the caller read it from the note without a second
                    // query.
                    note.memoList = listOf(memo)
                    return@withStart PersistedStatus(note, memo, true)
                } else {
                    error("Check failed.")
                }
            } else {
                // A stored note is reused only when its uid equals noteId and it is not trashed.
                if (oldRecord.uid == noteId && !oldRecord.isTrashed) {
                    // Only the first memo id is read; a null or empty list yields null and ends in
                    // the throw below.
                    val oldMemo = oldRecord.memos.orEmpty().firstOrNull()
                        ?.let { cursorAdapters ->
                            dataSource.memoDao.getById(cursorAdapters)
                        }
                    if (oldMemo != null) {
                        // The memo must match uid, noteId and title content all at once.
                        if (oldMemo.uid == noteId && oldMemo.noteId == content && oldMemo.content == title) {
                            oldRecord.memoList = listOf(oldMemo)
                            return@withStart PersistedStatus(oldRecord, oldMemo, false)
                        } else {
                            error("Check failed.")
                        }
                    }
                    error("Check failed.")
                } else {
                    error("Check failed.")
                }
            }
        }
    }
}
