package unnamed

/**
 * 收藏中的本地对象
 */
data class FavLocalObject(
    val id: String,
    val title: String?,
    val ineligible: Boolean,
    val archived: Boolean,
    val trashed: Boolean,
    val folderType: Int?,
    val emoji: String?,
) {
}
