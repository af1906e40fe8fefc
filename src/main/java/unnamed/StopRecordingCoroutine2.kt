/*
 * Stops the controller's recording with both flags false and returns its result.
 */
package unnamed

class StopRecordingCoroutine2(private val controller: CardRecordingController) {
    suspend operator fun invoke(): Any? {
        return controller.stopRecording(
            false,
            false
        )
    }
}
