/*
 * Immutable record of one device connection-state change, with nullable previous state and
 * details.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

data class CardLinkTransition(
    val mac: String,
    val linkGen: Long,
    val from: ConnectionState?,
    val to: ConnectionState,
    val atMillis: Long,
    val activeDisconnect: Boolean,
    val gattStatus: Int?,
    val failure: String?
)
