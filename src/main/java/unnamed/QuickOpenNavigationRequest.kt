/*
 * Carries a quick-open navigation request in which every field may be null.
 */
package unnamed

data class QuickOpenNavigationRequest(
    val uid: String?,
    val type: QuickOpenType?,
    val targetId: String?,
    val noteId: String?,
    val appWidgetId: Int?
)
