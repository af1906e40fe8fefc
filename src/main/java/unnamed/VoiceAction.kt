package unnamed

/**
 * How a voice recording ends: [shouldSend] sends the transcript as a message, [preserveAudio]
 * keeps the audio to be turned into text; a cancel does neither.
 */
enum class VoiceAction(val shouldSend: Boolean, val preserveAudio: Boolean) {
    SEND(true, true),
    TRANSCRIBE(false, true),
    CANCEL(false, false),
}
