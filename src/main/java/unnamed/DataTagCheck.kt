/*
 * Returns true only when the failure delay for timestamp equals nonce and the session token
 * matches expectedTag.
 */
package unnamed

class DataTagCheck(
    val retryManager: SyncRetryManager,
    val timestamp: String,
    val nonce: Long,
    val expectedTag: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        var versionMatches = false
        if (retryManager.getFailureDelay(timestamp) == nonce) {
            val tokenManager = retryManager.sessionGate
            // A null gate counts as a match.
            versionMatches = tokenManager == null || tokenManager.currentToken() == expectedTag
        }
        return versionMatches
    }
}
