/*
 * Outcome of a transcription submit. By default it shows no submission, no failure and no
 * acceptance.
 */
package unnamed

data class TranscriptionSubmitResult(
    val submitted: Boolean = false,
    val failure: Throwable? = null,
    val accepted: Boolean = false,
)
