package unnamed

import com.prirelia.ring.sdk.ConnectionState

/** A bound ring as the connection history sees it when the adapter or permissions change. */
data class RingLink(val address: String, val name: String, val state: ConnectionState)
