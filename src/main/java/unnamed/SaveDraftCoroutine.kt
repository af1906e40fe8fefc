/*
 * Writes an encoded card draft into the repository, creating the note and its audio memo when they
 * are missing. It then updates the memo's file fields, replaces the old audio file, syncs the text
 * memo and attachments of an unconsumed draft, and settles the title and parent. The stored draft
 * state is updated last. Between the stages, shouldContinue and the current uid are checked again,
 * and any failed check or failed repository call returns null. That leaves the stored draft
 * untouched.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

/** Creates or updates the note for an encoded card draft and records the published state. */
internal class SaveDraftCoroutine(
    private val shouldContinue: () -> Boolean,
    private val service: CardFileSyncService,
    private val card: CardRecordingDraft,
    private val encodedFilesAreComplete: Boolean,
    private val file: File,
    private val recording: CardRecordingIdentity,
) {
    suspend fun save(): Note? {
        val repository = service.repository
        val context = service.context
        val fallbackTitle = context.getLocalizedString(R.string.card_continuation_title)

        // This is a function rather than a value so that each check sees the uid as it is after
        // the preceding suspending calls.
        fun currentUid(): String? = ConfigManager.getInstance(context).uid?.trim()

        if (!shouldContinue()) {
            return null
        }
        if (currentUid() != card.uid) {
            return null
        }

        var note = repository.findNote(id = card.noteId, trackChanges = false)
        // A note with the draft's id but another uid is never overwritten.
        if (note != null && note.uid != card.uid) {
            return null
        }
        val currentTitle = note?.title.orEmpty()
        // A consumed draft contributes no title and no markers of its own.
        val rawDraftTitle = if (card.isConsumed) null else card.title
        val draftTitle = rawDraftTitle.orEmpty()
        val placeholderTitle = card.placeholder
        // The checks run in order. If the note still shows the last published title and the draft
        // has one, the draft wins. Otherwise a non-blank title other than the placeholder is kept,
        // then the draft title is used. A complete encoding gets an empty title. Anything else
        // gets the localized fallback, e.g. a note titled with the placeholder plus a blank draft
        // that is still recording.
        val title =
            when {
                currentTitle == card.publishedTitle && draftTitle.isNotBlank() -> draftTitle
                currentTitle.isNotBlank() && currentTitle != placeholderTitle -> currentTitle
                draftTitle.isNotBlank() -> draftTitle
                encodedFilesAreComplete -> ""
                else -> fallbackTitle
            }
        val existingMemo =
            (note?.memoList ?: emptyList()).firstOrNull { item -> item.id == card.audioId }
        val existingMarkers = existingMemo?.markers
        val draftMarkers = if (card.isConsumed) emptyList() else card.markers
        val pauseMarkers = card.files.flatMap { staged -> staged.markers }
        // Markers from the staged files come first, then draft markers, then the memo's existing
        // markers after transformMarkers.
        val mergedMarkers =
            pauseMarkers.mergeMarkers(draftMarkers)
                .mergeMarkers(existingMarkers.transformMarkers())
        val markersText = mergedMarkers.encodeMarkers(existingMarkers)

        if (note == null) {
            // The note is created with the draft's noteId and audioId so that later publishes of
            // the same draft find it again.
            note =
                repository.createNote(
                        title = title,
                        content = "",
                        id = card.noteId,
                        syncMemoId = card.audioId,
                        categoryId = null,
                        type = "ideacard",
                        modifyTime = null,
                        publishTime = null,
                        topTime = null,
                        isFavorite = null,
                        filePath = file.path,
                        language = card.language,
                        markers = markersText,
                        encrypted = false,
                        metadata = null,
                        isSymbol = false,
                        isClip = null,
                        parentId = card.parentId,
                        uid = card.uid,
                        audioSize = null,
                    )
                    ?: return null
        }

        if (!shouldContinue()) {
            return null
        }
        if (currentUid() != card.uid) {
            return null
        }

        // The audio memo is looked up by the draft's audioId and is only created if absent.
        val memo =
            note.memoList.orEmpty().firstOrNull { item -> item.id == card.audioId }
                ?: repository.createMemo(
                    noteId = note.id,
                    title = null,
                    memoTime = null,
                    filePath = file.path,
                    language = card.language,
                    markers = markersText,
                    isClip = false,
                    id = card.audioId,
                )
                ?: return null

        // The previous path is read before applyAudioFile replaces it, so it can be deleted
        // afterwards.
        val oldFile = memo.resolvePath(context)
        val fileName = file.name
        val syncFile = "${card.uid}/${PathSeparators.current.segment}/$fileName"
        val fileSize = file.length()
        val fileHash =
            withContext(IoDispatcher.instance) {
                FileHashCalculator(
                    file = file,
                    bufferSize = 8192,
                ).compute()
            }
        val duration = file.path.readDurationSeconds()
        // Example: a 90 s file gives 90000 ms, and it counts as a clip when that reaches the
        // long-audio limit.
        val isClip = file.path.readDurationSeconds() * 1000.0 >= context.getLongAudioLimitMillis()
        memo.applyAudioFile(fileName, syncFile, fileSize, fileHash, duration, isClip, markersText)

        // The note is reloaded so that the update is applied to the repository's current copy.
        note =
            repository.findNote(id = note.id, trackChanges = false)
                ?: return null
        repository.updateNoteWithMemo(note = note, memo = memo, onlyRecover = false)

        // The previous audio file is replaced by the newly encoded one.
        if (oldFile != null && oldFile != file.path) {
            File(oldFile).delete()
        }

        // Text and attachments are synced only for a draft that has not been consumed.
        if (!card.isConsumed) {
            var textMemo =
                note.memoList.orEmpty().firstOrNull { item -> item.id == card.textId }
            // A missing text memo is created only when there is content; an existing one is
            // rewritten only when its title or content differs.
            if (textMemo == null && card.content.isNotBlank()) {
                textMemo =
                    repository.createTextMemo(
                            note = note,
                            title = card.title,
                            content = card.content,
                            id = card.textId,
                            uid = card.uid,
                        )
                        ?: run {
                            CoroutineErrors.report("Card draft text was not saved")
                            return null
                        }
            } else if (
                textMemo != null &&
                    (
                        textMemo.content != card.content ||
                            textMemo.title != card.title
                    )
            ) {
                textMemo.title = card.title
                textMemo.content = card.content
                textMemo.originalContent = card.content
                repository.updateNoteWithMemo(note = note, memo = textMemo, onlyRecover = false)
            }
            val noteId = note.id
            // Attachments that were published before but are no longer in the draft are removed.
            card.publishedAttachments.filter { attachment ->
                card.attachments.none { current -> current.id == attachment.id }
            }.forEach { attachment ->
                if (!shouldContinue()) {
                    return null
                }
                if (currentUid() != card.uid) {
                    return null
                }
                if (
                    when (attachment.type) {
                        AttachmentKind.IMAGE ->
                            repository.removeImages(
                                noteId = noteId,
                                imageIds = listOf(attachment.id),
                            )

                        AttachmentKind.DOCUMENT ->
                            repository.removeDocument(
                                noteId = noteId,
                                documentId = attachment.id,
                            )

                        else -> {
                            Assertions.fail()
                            return null
                        }
                    }.not()
                ) {
                    CoroutineErrors.report("Card draft attachment removal was not saved")
                    return null
                }
            }
            // New attachments are added only after stale ones are removed.
            if (!repository.addAttachments(noteId = noteId, attachments = card.attachments)) {
                CoroutineErrors.report("Card draft attachments were not saved")
                return null
            }
        }
        // The note is reloaded again because the memo and attachment calls above changed it in the
        // repository.
        note = repository.findNote(id = note.id, trackChanges = false) ?: return null

        if (!shouldContinue()) {
            return null
        }
        if (currentUid() != card.uid || note.uid != card.uid) {
            return null
        }
        // The note is persisted only when its title differs, or when an unconsumed draft can
        // supply a parent the note lacks. An existing parent is never replaced.
        if (note.title != title || !card.isConsumed && note.parentId == null && card.parentId != null) {
            note.title = title
            if (!card.isConsumed && note.parentId == null) {
                note.parentId = card.parentId
            }
            repository.persistNote(note = note, trackChanges = false, onlyRecover = false)
        }

        if (!shouldContinue()) {
            return null
        }
        // The draft state is recorded after every repository write, so any earlier null return
        // leaves the stored draft unchanged.
        service.draftStore.updateDraft(
            recording = recording,
            transform = SessionStateUpdater(
                encodedFilesAreComplete,
                fallbackTitle,
                card,
                title
            ),
        )
        return note
    }
}
