/*
 * Pairs a failure detail with a flag marking it user-facing.
 */
package unnamed

data class CardConnectFailure(
    val detail: String,
    val userFacing: Boolean,
)
