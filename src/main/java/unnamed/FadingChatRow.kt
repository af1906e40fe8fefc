package unnamed

/**
 * A sidebar chat row together with its index.
 */
data class FadingChatRow(
    val index: Int,
    val row: SidebarChatRow,
)
