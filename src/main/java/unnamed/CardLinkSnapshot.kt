/*
 * Holds one card link's state at a point in time; the link counts as active while connecting or
 * connected.
 */
package unnamed

data class CardLinkSnapshot(
    val mac: String,
    val linkGen: Long,
    val state: ConnectionState,
    val identity: CardIdentity?,
    val explicit: Boolean,
    val identityConfirmed: Boolean,
    val battery: CardBatteryState?
) {
    val isLinkActive: Boolean
        get() = state == ConnectionState.Connected || state == ConnectionState.Connecting
}
