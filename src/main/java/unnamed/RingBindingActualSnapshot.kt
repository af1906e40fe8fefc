/*
 * Immutable snapshot of a ring binding read, with an optional generation and a completion flag.
 */
package unnamed

data class RingBindingActualSnapshot(
    val generation: Long?,
    val read: RingBindingActualRead,
    val completed: Boolean
)
