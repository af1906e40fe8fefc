/*
 * Mutable holder pairing a file id and key with its URL.
 */
package unnamed

data class FileUrl(
    var fileId: String? = null,
    var fileKey: String? = null,
    var url: String? = null
)
