package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block launched when a [VoiceHoldPrewarmController] is armed.
 */
fun armPrewarm(
    controller: VoiceHoldPrewarmController<Any>,
    session: VoiceHoldPrewarmController<Any>.Session
): suspend CoroutineScope.() -> Unit = {
    VoiceHoldPrewarmController.runPrewarm(controller, session)
}
