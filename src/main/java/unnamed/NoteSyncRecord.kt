/*
 * An immutable data class holding one note's sync bookkeeping: record and note ids, version, uid,
 * flags, pending and miss counters, remote status and creation and update times.
 */
package unnamed

import java.util.Date

data class NoteSyncRecord(
    val id: String,
    val version: Int,
    val noteId: String,
    val uid: String,
    val remoteSynced: Boolean,
    val pendingFileCount: Int,
    val forcePull: Boolean,
    val pendingPush: Boolean,
    val remoteStatus: String,
    val suppressMissCount: Int,
    val createTime: Date,
    val updateTime: Date
)
