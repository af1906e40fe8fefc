/*
 * Sync may continue only if the trimmed session uid equals expectedAddress, ringManager is
 * connected and the identity's authSN equals expectedName; a null uid or identity yields false.
 */
package unnamed

class RingSyncCondition(
    private val context: CardImporter,
    private val expectedAddress: String,
    private val ringManager: CardLinkClient,
    private val expectedName: String,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val uid = UserSessionManager.instance(context.appContext).uid()?.trim()
        return uid == expectedAddress &&
            ringManager.isConnected() &&
            (ringManager.deviceState().identity.value as CardIdentity?)?.authSN == expectedName
    }
}
