/*
 * Holds an uploaded file's key, expiry time and URL; every field is mutable and nullable.
 */
package unnamed

data class FileUploadResponse(var fileKey: String? = null, var expireTime: Long? = null, var url: String? = null)
