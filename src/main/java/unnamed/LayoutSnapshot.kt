/*
 * Immutable pair of an optional topic id and a layout mode.
 */
package unnamed

data class LayoutSnapshot(
    val topicId: String?,
    val mode: LayoutMode
)
