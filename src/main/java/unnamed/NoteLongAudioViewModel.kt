/*
 * Loads one note and its first audio entry, copies the entry's fields into properties inherited
 * from AudioSectionController, and writes edits back through the repository. loadContent must run
 * first, since the save methods read the note or audio entry it caches and return without saving
 * when these are missing. Most saves change one field on the cached audio object and then save it
 * together with the note.
 */
package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class NoteLongAudioViewModel(
    application: Application,
    private val noteId: String,
    noteRepository: NoteRepository2,
    contactRepository: ContactRepository,
    private val audioSource: PlayerController
): AudioSectionController(noteId, application, noteRepository, contactRepository) {
    private val appContext2: Context = application
    /**
     * Null until loadContent finds an audio entry; a later load that finds no audio entries leaves
     * the previous value in place.
     */
    private val currentNote = MutableStateFlow<AudioNote?>(null)
    private val isEditable = true
    val canEdit: Boolean get() = isEditable
    /**
     * The base-class filterText is set from note.title as read after the repository call, not from
     * the title argument.
     */
    override suspend fun saveTitle(title: String) {
        val note = currentTranscript.first() ?: return
        noteRepository.updateNoteTitle(note, title)
        filterText.value = note.title
    }
    override val player: PlayerController get() = audioSource
    /**
     * When the note can't be found nothing changes; when it has no audio entries the note is still
     * published, but the audio fields keep their old values.
     */
    override suspend fun loadContent() {
        val note = noteRepository.getNote(noteId, true) ?: return
        currentTranscript.value = note
        val audioNote = note.audioList?.firstOrNull() ?: return
        currentNote.value = audioNote
        // An empty string stands for a missing local file.
//w         canEditMarkers.value = audioNote.getLocalFilePath(appContext2) ?: ""
        filterText.value = note.title
        getTranslateProcessor.value = audioNote.summary ?: ""
        sentenceJson = audioNote.sentences
        sentenceText = audioNote.text
        markerFormat = audioNote.rawMarkers
        noteTitle = audioNote.speakers
        summaryContent = audioNote.modifiedText
        summaryPromptId = audioNote.modifiedSentences
        audioPath = audioNote.translatedSentences
        languageCode = audioNote.translateLanguage
        targetLanguage = audioNote.translateStatus
        recordedDate = audioNote.createTime
        modifiedDate = audioNote.updateTime
        errorMessage = "audio"
        // Duration is stored scaled by 1000 as a whole number
        durationMs = (audioNote.duration?.times(1000))?.toLong() ?: 0L
        playbackSpeed = audioNote.playPosition
        // Runs last, so the block sees every field assigned above.
//w         SaveDetailUseCase.save(SaveDetailBlock(this, note, audioNote))
        // SaveDetailUseCase stands nowhere: the recording's markers, speakers and sections are shown.
        showLoadedDetail(audioNote.markerList)

    }

    val noteSubtitle: String? get() = currentNote.value?.summaryPromptId
    override suspend fun saveSentenceJson(description: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.modifiedSentences = description
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun saveSentenceText(summary: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.modifiedText = summary
        noteRepository.saveNote(note, audioNote, false)
    }

    /**
     * Works on a freshly loaded note rather than the cached one, so the cached currentNote doesn't
     * get the new markers. It returns silently if the cached entry has no id or is no longer in
     * the list.
     */
    override suspend fun persistMarkerText(noteIdValue: String) {
        // Reload the note and locate the current audio entry by its id
        val ref = (currentNote.value ?: return).id ?: return
        val note = noteRepository.getNote(noteId, false) ?: return
        val audioNote = note.audioList?.find { it.id == ref } ?: return
        audioNote.setMarkers(noteIdValue)
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun saveSpeakerMap(category: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.speakers = category
        noteRepository.saveNote(note, audioNote, false)
    }

    suspend fun updateTag(tag: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.remark = tag
        noteRepository.saveNote(note, audioNote, false)
    }

    /**
     * Only records the value as the entry's playPosition; the player itself isn't touched here.
     */
    override suspend fun seekToFraction(speed: Double) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.playPosition = speed
        noteRepository.saveNote(note, audioNote, false)
    }

    /**
     * Empty when no note is loaded or the note has no image list.
     */
    val segments get() = currentTranscript.value?.imageList ?: emptyList()
}
