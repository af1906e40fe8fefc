/*
 * Guards user lookups and action runs with a token read from tokenSupplier. Each method returns
 * early on a null argument or on a token that differs from the current one, then checks the token
 * again after its suspending call. dispatchAction is the only method that skips this second check
 * and returns nothing.
 */
package unnamed

// Every call is tied to a token; the current token is checked again after each
// suspension so that a switch in the middle of a call yields no result.
class SessionGate2(
    val tokenSupplier: ReceiverFunctionReference,
    val userLookup: UserLookupFunction,
    val actionRunner: ReceiverForwarder2,
) {
    /**
     * Trims the supplied token and treats a blank one as absent: "  abc " gives "abc", and "   "
     * gives null, which never matches a non-null requested token.
     */
    fun currentToken(): String? = tokenSupplier()?.trim()?.takeIf { it.isNotEmpty() }

    suspend fun findUserSession(token: String?): CardBoundBook? {
        val requestedToken = token ?: return null
        if (currentToken() != requestedToken) return null
        val user = userLookup(requestedToken)
        return if (currentToken() == requestedToken) user else null
    }

    suspend fun runIfAuthorized(token: String?, action: String?): Boolean {
        val requestedToken = token ?: return false
        if (currentToken() != requestedToken) return false
        // The returned Boolean says only whether the token survived the call, not how the action
        // turned out.
        actionRunner(requestedToken, ActionCallback(action))
        return currentToken() == requestedToken
    }

    suspend fun dispatchAction(token: String?, action: String?) {
        val requestedToken = token ?: return
        val requestedAction = action ?: return
        if (currentToken() != requestedToken) return
        actionRunner(requestedToken, DispatchCallback(requestedAction))
    }

    suspend fun hasMatchingItem(token: String?, item: String?): Boolean {
        val requestedToken = token ?: return false
        if (currentToken() != requestedToken) return false
        val user = userLookup(requestedToken)
        // The token is checked before the MACs are scanned, so a stale user's devices are never
        // matched.
        return currentToken() == requestedToken &&
            user.getConnectableMacs().any { CardBinder.macAddressesEqual(it, item) }
    }

    suspend fun hasActiveItem(token: String?, item: String?): Boolean {
        val requestedToken = token ?: return false
        if (currentToken() != requestedToken) return false
        val user = userLookup(requestedToken)
        val device = user.findDeviceByMac(item)
        // Returns false for a device whose reconnectSuspended flag is set, even when its MAC
        // matches.
        return currentToken() == requestedToken &&
            device != null && !device.reconnectSuspended
    }

    suspend fun checkAuthorized(token: String?, action: String?): Boolean {
        val requestedToken = token ?: return false
        if (currentToken() != requestedToken) return false
        // As in runIfAuthorized, the result reflects only whether the token is unchanged after the
        // runner returns.
        actionRunner(requestedToken, PairStateCompletedMapper(action, 0))
        return currentToken() == requestedToken
    }
}
