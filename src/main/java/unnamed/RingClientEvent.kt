/*
 * Tags a ring event with the connection generation it arrived on.
 */
package unnamed

import com.prirelia.ring.sdk.RingEvent

data class RingClientEvent(val connectionGeneration: Long, val event: RingEvent)
