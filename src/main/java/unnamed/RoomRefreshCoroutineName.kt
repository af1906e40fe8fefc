/*
 * A coroutine context element carrying a fixed name for refresh work; equality and hash use only
 * that name, so any two instances compare equal.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RoomRefreshCoroutineName : AbstractCoroutineContextElement(Key) {
    val name = "Room Invalidation Tracker Refresh"

    companion object Key : CoroutineContext.Key<RoomRefreshCoroutineName>

    override fun equals(other: Any?): Boolean = this === other ||
        other is RoomRefreshCoroutineName &&
        name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
