package unnamed

/**
 * Fails the transcription wait when the media source job finishes first.
 */
class FailingContinuation {
    /**
     * Always throws, so this never returns a value.
     */
    fun run(): Nothing = throw TranscriptionInterruptedException()
}
