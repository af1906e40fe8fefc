/*
 * Holds one sidebar chat entry: its id, optional title and status.
 */
package unnamed

data class SidebarChatRow(
        val id: String,
        val title: String?,
        val state: ChatStatus
)
