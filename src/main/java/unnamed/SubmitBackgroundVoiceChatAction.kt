package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for [pending] and returns its result.
 */
fun SubmitBackgroundVoiceChatAction(pending: VoiceChatSubmission): suspend CoroutineScope.() -> Any? = {
    pending.await()
}
