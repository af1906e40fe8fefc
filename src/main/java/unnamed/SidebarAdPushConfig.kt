/*
 * Mutable holder for an enabled flag, title, content and time, all off or null by default.
 */
package unnamed

data class SidebarAdPushConfig(
    var isEnabled: Boolean = false,
    var pushTitle: String? = null,
    var pushContent: String? = null,
    var pushTime: Long? = null,
)
