/*
 * Value holder pairing an optional header index with whether the header is pinned before layout.
 */
package unnamed

internal data class InboxCollapseScroll(
    val headerIndex: Int?,
    val pinHeaderBeforeLayout: Boolean
)
