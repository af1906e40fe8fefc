/*
 * Holds one favorite entry for a device, with optional title, order, folder type and emoji.
 */
package unnamed

data class FavItem(
    val target: DeviceInfo,
    val title: String?,
    val visibility: Visibility,
    val sortOrder: Int?,
    val favAt: Long,
    val id: String?,
    val folderType: Int?,
    val emoji: String?
)
