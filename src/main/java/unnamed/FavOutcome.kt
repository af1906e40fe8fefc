/*
 * Pairs an index and an optional mutation id with a result string.
 */
package unnamed

data class FavOutcome(val index: Int, val mutationId: String?, val result: String)
