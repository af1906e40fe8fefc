/*
 * A suspending block that ignores its scope and calls VoiceHoldPrewarmController.prewarm with the
 * controller and only the token from the captured request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class VoiceHoldPrewarmBeginJob(
    private val controller: VoiceHoldPrewarmController<Any>,
    private val prewarmRequest: VoiceHoldPrewarmController<Any>.PrewarmRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VoiceHoldPrewarmController.prewarm(controller, prewarmRequest.token)
    }
}
