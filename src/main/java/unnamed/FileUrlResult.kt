/*
 * Mutable holder for a list of file URLs and their expiry time.
 */
package unnamed

data class FileUrlResult(
    var list: List<FileUrl>? = null,
    var expireTime: Long? = null
)
