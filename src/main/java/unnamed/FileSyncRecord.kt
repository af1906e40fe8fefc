/*
 * Describes one file sync attempt for a note. A new record gets a fresh id, version 1, status
 * "pending", zero retries out of a maximum of 5, and both timestamps set at creation.
 */
package unnamed

import java.util.Date

data class FileSyncRecord(
    val id: String = IdGenerator2.newId(),
    val version: Int = 1,
    val syncId: String,
    val uid: String?,
    val noteId: String,
    val itemId: String?,
    val fileKey: String?,
    val fileId: String? = null,
    val noteVersion: Int? = null,
    val fileVersion: Int? = null,
    val retryCount: Int = 0,
    val maxRetries: Int = 5,
    val status: String = "pending",
    val createTime: Date = Date(),
    val updateTime: Date = Date(),
    val lastAttemptTime: Date? = null,
    val bytesDownloaded: Long = 0,
    val etag: String? = null,
    val lastModified: String? = null,
) {
    /**
     * This constructor takes fileId and fileVersion without defaults. It leaves version,
     * noteVersion, the retry fields, status, the times, etag and lastModified at their defaults.
     */
    constructor(
        syncId: String,
        uid: String?,
        noteId: String,
        itemId: String?,
        fileKey: String?,
        fileId: String?,
        fileVersion: Int?,
        bytesDownloaded: Long = 0,
    ) : this(
        id = IdGenerator2.newId(),
        syncId = syncId,
        uid = uid,
        noteId = noteId,
        itemId = itemId,
        fileKey = fileKey,
        fileId = fileId,
        fileVersion = fileVersion,
        bytesDownloaded = bytesDownloaded,
    )
}
