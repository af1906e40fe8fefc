/*
 * Bundles a PCM file, its sample rate, channel count and byte length with a trace id, an optional
 * session and callbacks; source defaults to card, minimum duration to 100 ms.
 */
package unnamed

import java.io.File

data class WearableVoiceAskAiRequest(
    val source: String = "card",
    val traceId: String,
    val askSession: AskAiSession?,
    val pcmFile: File,
    val sampleRateHz: Int,
    val channels: Int,
    val pcmBytes: Long,
    val minimumDurationMs: Long = 100,
    val awaitSessionAcceptance: Boolean = true,
    val requireCurrent: (() -> Unit)?,
    val onFailure: ((Int, Throwable) -> Unit)?,
    val onSessionAccepted: ((String) -> Unit)? = null,
    val onTranscriptionFailure: ((Throwable) -> Unit)?,
)
