/*
 * Describes one entry in a share action sheet: its icon, label, optional event type, enabled flag
 * and click handler.
 */
package unnamed

data class ShareActionSheetAction(
    val iconRes: Int,
    val label: String,
    val eventType: String?,
    val enable: Boolean,
    val onClick: () -> Unit
) {
    /**
     * Lists all five properties, with the onClick lambda shown through its own toString.
     */
    override fun toString(): String {
        return (
            "ShareActionSheetAction(" +
                "iconRes=$iconRes, " +
                "label=$label, " +
                "eventType=$eventType, " +
                "enable=$enable, " +
                "onClick=$onClick)"
            )
    }
}
