package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Presents the first audio entry of one note through AudioSectionController; every edit is written
 * back through noteRepository.
 */
class NoteLongAudioViewModel(
    application: Application,
    private val noteId: String,
    private val noteRepository: NoteRepository2,
    contactRepository: ContactRepository,
    private val audioSource: AudioPlayerViewModel
): AudioSectionController(noteId, application, noteRepository, contactRepository) {
    private val appContext2: Context = application
    private val currentNote = MutableStateFlow<AudioNote?>(null)
    private val isEditable = true
    override val canEdit: Boolean get() = isEditable
    override suspend fun updateTitle(title: String) {
        // Does nothing until loadNote has set a note.
        val note = currentTranscript.first() ?: return
        noteRepository.updateNoteTitle(note, title)
        filterText.value = note.title
    }
    override val player: AudioPlayer get() = audioSource
    override suspend fun loadNote() {
        val note = noteRepository.getNote(noteId, false) ?: return
        currentTranscript.value = note
        // Only the first audio entry is used; a note with no audio keeps its transcript but loads
        // none of the fields below.
        val audioNote = note.audioList?.firstOrNull() ?: return
        currentNote.value = audioNote
        // An empty string stands for a missing local file.
        canEditMarkers.value = audioNote.getLocalFilePath(appContext2) ?: ""
        filterText.value = note.title
        getTranslateProcessor.value = audioNote.summary ?: ""
        summaryPromptId = audioNote.sentences
        sectionPromptId = audioNote.text
        markerEncoding = audioNote.rawMarkers
        saveOriginalText = audioNote.speakers
        saveSummaryText = audioNote.modifiedText
        rebuildSectionItems = audioNote.modifiedSentences
        noteText = audioNote.translatedSentences
        audioPath = audioNote.translateLanguage
        lastError = audioNote.translateStatus
        recordedDate = audioNote.createTime
        modifiedDate = audioNote.updateTime
        audioTitle = "audio"
        // Duration is stored scaled by 1000 as a whole number
        dispatchAction = (audioNote.duration?.times(1000))?.toLong() ?: 0L
        runTranslateAction = audioNote.playPosition
        // Runs last, so the block sees every field assigned above.
        SaveDetailUseCase.save(SaveDetailBlock(this, note, audioNote))

    }

    override val noteSubtitle: String? get() = currentNote.value?.summaryPromptId
    override suspend fun updateTags(tags: List<String>) = noteRepository.updateTags(noteId, tags)
    override suspend fun updateDescription(description: String) {
        // Both the note and its audio entry must be loaded, or the change is dropped without
        // saving.
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.modifiedSentences = description
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateSummary(summary: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.modifiedText = summary
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateContent(content: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.setContent(content)
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateMetadata(name: String, version: String, hash: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return

        audioNote.hash = hash
        audioNote.name = name
        audioNote.uid = version

        noteRepository.saveNote(note, audioNote, true)
    }

    override suspend fun updateNoteId(noteIdValue: String) {
        // Reload the note and locate the current audio entry by its id
        val ref = (currentNote.value ?: return).id ?: return
        // Reads a fresh copy from the repository rather than the cached note.
        val note = noteRepository.getNote(noteId, false) ?: return
        // If the entry is no longer in the list, nothing is written.
        val audioNote = note.audioList?.find { it.id == ref } ?: return
        audioNote.markers = noteIdValue
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateCategory(category: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.category = category
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateTag(tag: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.remark = tag
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun setPlaybackSpeed(speed: Double) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        // Speed is kept in playPosition, the same field loadNote copies into runTranslateAction.
        audioNote.playPosition = speed
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun isReadyToPlay(language: Language, owner: ActionCard): Boolean {
        // Reports false, rather than waiting, while nothing is loaded.
        val note = currentTranscript.value ?: return false
        val audioNote = currentNote.value ?: return false
        return noteRepository.canPlay(note, audioNote, owner, language)
    }

    /**
     * Empty until a note with images is loaded.
     */
    override val segments get() = currentTranscript.value?.imageList ?: emptyList()
}
