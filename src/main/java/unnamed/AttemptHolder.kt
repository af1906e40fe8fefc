/*
 * Guards one connector OAuth attempt: complete gives a result only while the attempt is not yet
 * completed and only for the same, non-blank account.
 */
package unnamed

class AttemptHolder(var attempt: ConnectorOAuthAttempt) {

    fun complete(
        account: String,
        now: Long,
        outcome: ConnectorOAuthOutcome,
    ): ConnectorOAuthOutcome? {
        if (attempt.completed || account.isBlank() || account != attempt.account) {
            return null
        }
        // Marked completed before the expiry check, so a timed-out attempt cannot be completed
        // again either.
        attempt = attempt.copy(completed = true)
        return if (attempt.isExpired(now)) {
            ConnectorOAuthOutcome(OutcomeStatus.TIMED_OUT)
        } else {
            outcome
        }
    }
}
