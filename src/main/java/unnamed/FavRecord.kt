/*
 * Holds one favourite entry; recordId, title, sortOrder, folderType and emoji may be null.
 */
package unnamed

data class FavRecord(
    val uid: String,
    val targetType: String,
    val targetId: String,
    val recordId: String?,
    val state: String,
    val title: String?,
    val favTime: Long,
    val sortOrder: Int?,
    val folderType: Int?,
    val emoji: String?,
)
