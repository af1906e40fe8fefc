/*
 * Applies a voice result to a memo and its note: the transcription sets the memo text and
 * sentences, and the organize result sets title, summary, content and tags and may move a
 * conversation's content into a new child memo. Saving is deferred to the returned action.
 */
package unnamed

import com.lorleto.prirelia.R

class MemoVoiceResultHandler(
    val noteRepo: NoteRepository2,
    val noteInfo: NoteRecord,
    val memoItem: NoteRecord2,
) {
    suspend operator fun invoke(voiceResult: VoiceResult): NoteRepository2.CheckState {
        val context = noteRepo.activity
        // Load the current note and memo before the result is applied to them
        val (note, memo) = noteRepo.resolveNoteAndMemo(noteInfo, memoItem)

        var isChanged: Boolean = false
        var updatedNote: NoteRecord2? = null
        val transcription = voiceResult.transcriptionResult
        val organize = voiceResult.organizeResult
        transcription?.let {
            // Null or empty transcripts become the localized failure message.
            val safeTranscript = if (it.text.isNullOrEmpty()) context.getString(R.string.ai__asr_failed) else it.text!!
            memo.contentText = safeTranscript
            memo.setText(safeTranscript)
            memo.state = 2
            // Sentences are stored as JSON, or null when empty.
            memo.sentences = if (it.sentences.isNullOrEmpty()) null
            else ApiRequests.gson.toJson(it.sentences)
        }

        if (organize != null) {
            memo.audioContentType = organize.audioContentType
            val isConversation = memo.isConversation

            // Populate memo fields based on content type
            if (isConversation) {
                // Conversations take summary as content and digest as summary; others take context
                // and summary, with null treated as empty.
                memo.contentText = organize.summary ?: ""
                memo.summary = organize.digest ?: ""
            } else {
                memo.contentText = organize.context ?: ""
                memo.summary = organize.summary ?: ""
            }
            memo.title = organize.title
            memo.aiTags = organize.requestTags()
            memo.tags = AiUtils.extractHashtags(memo.content)

            memo.updateTags(context, organize.requestTags(), noteRepo.loadTags())

            val memoTitle = memo.title
            // Conversations show content, others summary; this feeds the note summary and the
            // conversation branch below.
            val memoDisplayText = if (isConversation) memo.content else memo.summary

            // --- Note-level metadata ---
            if (note.isFirstMemoId(memo.id)) {
                // Note metadata changes only for the note's first memo; the fallback title and
                // description use that memo's duration.
                val firstMemo = note.memos?.let { it.first() }
                val autoTitle = firstMemo?.let { TitleUtils.buildTitle(noteRepo.activity, it.duration) }
                val autoDesc  = firstMemo?.let {
                    // Example: 125.7 s truncates to 125, formatted 2'05"; 45 s gives 45"; a null
                    // duration counts as 0.
                    val secs = (it.duration ?: 0.0).toInt()
                    val mins = secs / 60
                    val rest = secs % 60
                    context.getString(
                        R.string.common__auto_title_desc,
                        if (mins > 0) String.format("%d'%02d\"", *arrayOf<Any?>(mins, rest))
                        else String.format("%d\"", *arrayOf<Any?>(rest))
                    )
                }
                note.updateTitleIfEmpty(memo.id, memoTitle, autoTitle, autoDesc)
                if (memoDisplayText != null) note.setSummary(memoDisplayText)
            }
            if (isConversation) {
                if (note.hasAfterMemoHide()) {
                    // True when the memo id is already listed; it later decides whether the memo
                    // is persisted.
                    isChanged = noteRepo.loadMemoIds().contains(memo.id)
                    // Move the organized content into a new memo when this one is not listed yet
                    if (!isChanged) {
                        // Clearing content and tags leaves the organized text only on the child.
                        memo.contentText = ""
                        memo.tags = null
                        memo.aiTags = null
                        // The child takes the note's title and user plus this device's source; it
                        // is only returned as changed, not saved here.
                        val child = NoteRecord2(
                            noteTitle    = note.getTitle(),
                            userId       = note.getUserId(),
                            sourceDevice = noteRepo.sourceDeviceName(),
                            deviceSource = DeviceUtils.getDeviceSource(context)
                        )
                        child.contentText = organize.digest ?: ""
                        child.summary     = organize.digest ?: ""
                        child.title       = organize.title
                        child.state       = 2
                        child.aiTags      = organize.requestTags()
                        child.tags        = AiUtils.extractHashtags(child.content)

                        child.updateTags(context, organize.requestTags(), noteRepo.loadTags())
                        updatedNote = child
                    }
                } else {
                    // Without the hide flag, a conversation's summary is overwritten with its
                    // content.
                    memo.summary = memoDisplayText
                }
            }
        }

        // A val copy lets the suspend lambda capture a fixed value.
        val shouldPersist = isChanged
        // applyMemoChange and the optional persist run only when the caller invokes this action.
        val action = suspend {
            noteRepo.applyMemoChange(noteInfo, memoItem, note, memo)
            if (shouldPersist) noteRepo.persist(memo.id)
        }
        return NoteRepository2.CheckState(
            note = note,
            memo = memo,
            changed = updatedNote,
            memoId = action
        )
    }
}
