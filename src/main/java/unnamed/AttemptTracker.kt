/*
 * Tracks only the most recent attempt, stamping each with a new serial and the user id current at
 * start. confirmRebind and currentFor accept an attempt only while it is still that latest one and
 * the same user is signed in.
 */
package unnamed

class AttemptTracker(val userIdProvider: () -> String?) {
    var serialCounter: Long = 0L
    var lastAttempt: Attempt? = null

    data class Attempt(
        val serial: Long,
        val userId: String?,
        val deviceId: String,
        val rebindConfirmed: Boolean,
    )

    /**
     * With no signed-in user, lastAttempt is cleared, so every earlier attempt stops being
     * current.
     */
    fun startAttempt(deviceId: String): Attempt? {
        val userId = userIdProvider()
        if (userId == null) {
            lastAttempt = null
            return null
        }
        val attempt = Attempt(++serialCounter, userId, deviceId, false)
        lastAttempt = attempt
        return attempt
    }

    fun confirmRebind(attempt: Attempt): Attempt? =
        if (isCurrent(attempt)) attempt.copy(rebindConfirmed = true).also { lastAttempt = it }
        else null

    fun currentFor(deviceId: String): Attempt? =
        lastAttempt?.takeIf { it.deviceId == deviceId && isCurrent(it) }

    fun isCurrent(attempt: Attempt): Boolean {
        val current = lastAttempt
        // Both checks must hold: a newer start changes the serial, and a user switch changes the
        // provider's id.
        return current?.serial == attempt.serial && userIdProvider() == attempt.userId
    }
}
