/*
 * Merges a voice transcription result and an organize result into a note and one of its
 * recordings, and returns both in a VoiceResult. The stored note is read first so the changes land
 * on the recording it already holds.
 */
package unnamed

import com.lorleto.prirelia.R

suspend fun linkVoiceResultCoroutine(
	repository: NoteRepository,
	inputNote: NoteRecord,
	inputRecording: Article,
	linkResult: LinkVoiceResult
): NoteRepository.VoiceResult {
	// Falls back to a copy of the passed note when the repository has no stored note for that id.
	var note: NoteRecord = repository.queryNote(inputNote.id, false) ?: inputNote.copy()
	var recording: Article = inputRecording
	val recordings: List<Article>? = note.recordings
	val existingRecording: Article? = recordings?.firstOrNull { it.id == inputRecording.id }

	// Reusing the matching stored recording means the edits below also change the entry inside
	// note.recordings.
	recording = existingRecording ?: inputRecording

	val transcriptionResult: VoiceTransResult? = linkResult.transcriptionResult
	val organizeResult: NoteSummary? = linkResult.organizeResult

	if (transcriptionResult != null) {
		val text: String = if (!transcriptionResult.text.isNullOrEmpty()) transcriptionResult.text!! else repository.application.getString(R.string.transcription_error_info)
		recording.transcription = text
		recording.transcriptionStatus = 2
		val sentences = transcriptionResult.sentences
		// Sentences are saved as Gson JSON; a missing or empty list sets the field to null.
		recording.sentencesJson =
			if (!sentences.isNullOrEmpty())
				ApiRequests.GSON.toJson(sentences)
			else
				null
	}

	if (organizeResult != null) {
		recording.audioContentType = organizeResult.audioContentType
		val tags = repository.loadTagList()
		note.applyOrganizeResult(repository.application, organizeResult, tags)
		recording.digest = organizeResult.digest
	}

	return NoteRepository.VoiceResult(
		note,
		null,
		recording,
		null,
		null
	)
}
