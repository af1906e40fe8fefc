/*
 * Holds a card power test's run flag, phase, progress counts, failures and optional error.
 */
package unnamed

data class CardPowerTestState(
    val running: Boolean = false,
    val phase: CardPowerTestPhase = CardPowerTestPhase.Idle,
    val completedFiles: Int = 0,
    val bytes: Long = 0L,
    val failures: Int = 0,
    val error: String? = null
)
