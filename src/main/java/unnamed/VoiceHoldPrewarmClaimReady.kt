/*
 * Suspends until the claim's ready signal completes and returns its value, ignoring the argument.
 */
package unnamed

class VoiceHoldPrewarmClaimReady(private val claimHolder:
        VoiceHoldPrewarmController<Any>.Claim) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? = claimHolder.readySignal.await()
}
