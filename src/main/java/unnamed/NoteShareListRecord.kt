/*
 * Holds one share record's link, token, source, title and status fields. Every field is nullable
 * and defaults to null.
 */
package unnamed

data class NoteShareListRecord(
    val sharedId: String? = null,
    val accessToken: String? = null,
    val shareUrl: String? = null,
    val sourceType: String? = null,
    val sourceId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isActive: Int? = null,
    val active: Boolean? = null,
    val createTime: String? = null,
    val expiryTime: String? = null,
    val expired: Boolean? = null
)
