/*
 * Routes a tapped note to one screen after logging a click event, and starts each screen with the
 * note id as an extra. Notes in state -7 or 4 open nothing. open first decides whether the note
 * has no recording and no memo, or holds only one of either. Such notes go to AudioPlayActivity
 * when a usable local recording or a memo exists, or to LinkParseActivity depending on state and
 * link state. Every other note falls back to openNoteDetail.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity

object NoteOpener {
    
    fun open(
        note: NoteRecord, context: Context
    ) {
        Analytics3.logEvent(context, "home_note_click", emptyMap())
        // The event is logged before this check, so clicks on notes that open nothing are still
        // counted.
        if (note.state == -7 || note.state == 4) return
        
        val firstMemo = note.findFirstValidMemo()
        val audios = note.audioList
        
        // A note without recording or memo, or one holding nothing but a single recording or memo,
        // is routed to the player or link parser; anything else opens the detail screen.
        val noContent =
            (audios.isNullOrEmpty() && firstMemo == null) || run mediaOnly@{
                val otherContentEmpty = note.content.isNullOrBlank()
                        && note.summary.isNullOrBlank()
                        && note.likeList.isNullOrEmpty()
                        && note.imageList.isNullOrEmpty()
                        && note.documents.isNullOrEmpty()
                        && note.documentList.isNullOrEmpty()
                        && note.links.isNullOrEmpty()
                        && note.linkList.isNullOrEmpty()
                        && note.chatList.isNullOrEmpty()
                        && note.todoList.isNullOrEmpty()
                        && note.events.isNullOrEmpty()
//w                         && note.relatedIds.isNullOrEmpty()
                        && note.chatCount <= 0
                if (!otherContentEmpty) return@mediaOnly false
                
                val audioList = note.audioList ?: emptyList()
                val memoList = note.memoList ?: emptyList()
                // A single recording qualifies only if no memo exists and every id in audios
                // matches it. A null or empty audios list passes, because all is true on an empty
                // list.
                if (audioList.size == 1 && memoList.isEmpty() && note.memos.isNullOrEmpty()) {
                    return@mediaOnly (note.audios ?: emptyList()).all {
                        it == audioList.first().id
                    }
                }
                // A single memo qualifies only when it has a name, no content, text, summary,
                // remark or markers, and every id in memos equals its id.
                if (audioList.isEmpty() && note.audios.isNullOrEmpty() && memoList.size == 1) {
                    val memo = memoList.first()
                    return@mediaOnly (note.memos ?: emptyList()).all { it == memo.id }
                            && memo.name.isNullOrEmpty().not()
                            && memo.content.isNullOrBlank()
                            && memo.originalContent.isNullOrBlank()
                            && memo.text.isNullOrBlank()
                            && memo.summary.isNullOrBlank()
                            && memo.remark.isNullOrBlank()
                            && memo.markers.isNullOrBlank()
                }
                false
            }
        
        if (noContent) {
            val audiosList = note.audioList
            if (!audiosList.isNullOrEmpty()) {
                val filePath = audiosList.first().getLocalFilePath(context)
                // If the path is missing or the state is 2, the note opens in the detail screen
                // and the player is skipped.
                if (!filePath.isNullOrEmpty() && note.state != 2) {
                    val intent = Intent(context, AudioPlayActivity::class.java)
                    intent.putExtra("noteId", note.id)
                    context.startActivity(intent)
                } else {
                    openNoteDetail(context, note.id)
                }
            } else if (firstMemo != null) {
                // Here memoId tells the player which memo to open; the recording path passes only
                // noteId.
                val intent = Intent(context, AudioPlayActivity::class.java)
                intent.putExtra("noteId", note.id)
                intent.putExtra("memoId", firstMemo.id)
                context.startActivity(intent)
            } else {
                val linkList = note.linkList
                if (!linkList.isNullOrEmpty()) {
                    // After the memo split, the parser opens only while the first link's state is
                    // negative. Otherwise a note in state 2 goes to the detail screen.
                    if (note.isAfterMemoSplit()) {
                        if (linkList.first().state < 0) {
                            val intent = Intent(context, LinkParseActivity::class.java)
                            intent.putExtra("noteId", note.id)
                            context.startActivity(intent)
                        } else {
                            openNoteDetail(context, note.id)
                        }
                    } else if (note.state != 2) {
                        val intent = Intent(context, LinkParseActivity::class.java)
                        intent.putExtra("noteId", note.id)
                        context.startActivity(intent)
                    } else {
                        openNoteDetail(context, note.id)
                    }
                } else {
                    openNoteDetail(context, note.id)
                }
            }
        } else {
            openNoteDetail(context, note.id)
        }
    }
    
    /**
     * This is the shared fallback; a null id is passed unchanged as the "id" extra.
     */
    fun openNoteDetail(context: Context, id: String?) {
        val intent = Intent(context, NoteDetailComposeActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }
}
