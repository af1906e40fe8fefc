/*
 * Nullable record for one script entry with its URL, checksum, user agent and hosts.
 */
package unnamed

data class ClipJsItem(
    val name: String? = null,
    val enable: Boolean? = null, // 是否启用
    val url: String? = null,
    val md5: String? = null,
    val updated: Long? = null,
    val userAgent: String? = null,
    val hosts: List<String>? = null,
)
