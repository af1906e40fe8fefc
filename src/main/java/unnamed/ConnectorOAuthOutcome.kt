/*
 * Pairs an OutcomeStatus with an optional reason string that stays null unless one is given.
 */
package unnamed

data class ConnectorOAuthOutcome(
    val status: OutcomeStatus,
    val reason: String? = null
)
