/*
 * Immutable value that pairs a sequence number with a layout snapshot.
 */
package unnamed

data class PendingLayoutSelection(
    val sequence: Long,
    val snapshot: LayoutSnapshot,
)
