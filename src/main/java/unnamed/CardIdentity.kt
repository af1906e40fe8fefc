/*
 * Groups the authSN, labelSN and bleMac values that identify a card.
 */
package unnamed

data class CardIdentity(
    val authSN: String,
    val labelSN: String,
    val bleMac: String,
)
