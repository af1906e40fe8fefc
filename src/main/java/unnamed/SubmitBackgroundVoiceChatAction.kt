package unnamed

/**
 * Waits for [pending] and returns its result.
 */
fun SubmitBackgroundVoiceChatAction(pending: VoiceChatSubmission): suspend CoroutineScope2.() -> Any? = {
    pending.await()
}
