package unnamed

import java.io.IOException

// What the voice input service does with a transcription's outcome (the first commit lacks them;
// written from the service's calls).

/** The transcript as one line: runs of whitespace (line breaks too) become one space. */
fun cleanTranscript(transcript: String?): String = transcript.orEmpty().replace(Regex("\\s+"), " ")

/** Why a transcription failed: no connection, the server's answer, or the request itself. */
fun describeError(error: Exception): FailureReason = when (error) {
    is IOException -> FailureReason.NETWORK
    is ApiException -> FailureReason.TRANSCRIPTION_FAILED
    else -> FailureReason.REQUEST_FAILED
}
