/*
 * Every five seconds, reads the add-audio view model's progress triple and logs duration in ms,
 * amplitude and the recording flag under tag OnPrireLia, looping without end.
 */
package unnamed

suspend fun logProgressing(viewModel: AddAudioViewModel) {
    while (true) {
        delay(5000L)
        val state = viewModel.progressState.value
        val message = buildString {
            append("add audio progressing")
            append(" | ")
            append("duration=").append(state.first).append("ms")
            append(" ")
            append("amplitude=").append(state.second)
            append(" ")
            append("isRecording=").append(state.third)
        }
        DebugLog.logMessage(message, tag = "OnPrireLia")
    }
}
