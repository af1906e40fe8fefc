/*
 * Applies a transcription state update to a note and its audio, passes both to
 * AiRepository.markSelectedAndRun with their daos, and then publishes the note through noteRef. A
 * transcription result sets the audio text and the note content, using transcribe_failed when the
 * text is null or empty. An organize result sets the audio content type and summary, and it
 * applies the analysis using tagsRef's tags, or none if that is null.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.R

class TranscriptionStateCoroutine2(
    private val repository: NoteRepository,
    private val noteRef: Ref.ObjectRef<NoteRecord>,
    private val tagsRef: Ref.ObjectRef<List<String>>,
) : suspend (NoteRecord, AudioNote, TranscriptionState) -> Unit {
    override suspend fun invoke(note: NoteRecord, audio: AudioNote, stateUpdate: TranscriptionState) {
        val context = repository.context
        stateUpdate.transcriptionResult?.let { result ->
            val content = result.text?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.transcribe_failed)
            audio.text = content
            // Missing or empty sentences leave audio.sentences null instead of an empty JSON
            // array.
            audio.sentences = result.sentences?.takeIf { it.isNotEmpty() }?.let { ApiRequests.gson.toJson(it) }
            note.content = content
        }
        stateUpdate.organizeResult?.let { result ->
            audio.audioContentType = result.audioContentType
            NoteRecord.applyAnalysis(note, context, result, tagsRef.element ?: emptyList(), 56)
            audio.summary = result.formattedContent
        }
        AiRepository.instance.markSelectedAndRun(repository.audioDao, audio)
        AiRepository.instance.markSelectedAndRun(repository.noteDao, note)
        noteRef.element = note
    }
}
