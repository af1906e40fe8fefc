/*
 * Runs the transcriber on the record through AiRepository2's shared instance.
 */
package unnamed

suspend fun NoteRepository2.handleAudioTranscriptionTask(path: TranscriptionRecord) {
    AiRepository2.instance.markSelectedAndRun(transcriber, path)
}
