/*
 * Keeps a queue of file sync records in step with the stored copies and downloads files through a
 * temporary ".part" file. enqueueRecords reads the stored versions of incoming records and writes
 * back merged ones. scheduleRetry, resetRetryState and markManualRecords then move single records
 * between retry and manual states. downloadFile writes the response body to the ".part" file first
 * and only then renames it onto the target. logPullPerformance reads the shared timing field and
 * the atomic counters, then clears the start time so each sync start is logged once.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * 文件同步队列：负责入队、重试状态与文件下载。
 *
 * @param queue 同步队列数据访问对象
 */
class FileSyncQueue(
        val queue: ProfileRepository
) {
    /**
     * Zero means no sync start is recorded; volatile so a write from one thread is seen by
     * logPullPerformance on another.
     */
    @Volatile
    var lastSyncStartMillis = 0L
    /**
     * Atomic counters, only read by logPullPerformance here, which never resets them.
     */
    val fileCount = java.util.concurrent.atomic.AtomicInteger(0)
    val totalBytes = java.util.concurrent.atomic.AtomicLong(0L)
    val failedCount = java.util.concurrent.atomic.AtomicInteger(0)

    /**
     * Held in the companion object, so the global lock and the 64 per-file locks are shared by
     * every instance.
     */
    companion object {
        /** 全局同步总锁 */
        val lock = Mutex()

        /** 每文件锁，共 64 把 */
        val fileLocks =
                Array<Mutex>(64) { Mutex() }
    }

    /** 从 "bytes a-b/c" 形式的范围字符串中解析起始值，无法解析时返回 null */
    private fun parseRangeStart(contentRange: String?): Long? {
        if (contentRange != null && !contentRange.isBlank()) {
            try {
                // Example: "bytes 100-199/500" becomes "100-199/500", the dash is at index 3, and
                // the result is 100.
                val range = contentRange.replace("bytes", "").trim()
                val dashIndex = range.indexOf('-')
                // A dash at index 0 (no start value, as in "bytes -5") or no dash at all yields
                // null.
                if (dashIndex > 0) {
                    return range.substring(0, dashIndex).trim().toLongOrNull()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
        return null
    }

    /** 将临时文件移动到目标位置，重命名失败时回退为复制 */
    private fun renamePart(part: File, target: File, trace: SyncTracer.Span): Boolean {
        trace.event("rename", emptyMap())
        if (!part.exists()) {
            trace.event("part_missing", snapshotFiles(part, target))
            Timber.tag("sync").w("renamePart: part missing, will retry")
            return false
        }
        val parent = target.parentFile
        // mkdirs returns false when the directory already exists, so parent_created is false in
        // that common case.
        val parentCreated = parent != null && parent.mkdirs()
        // Any existing target is removed before renaming, because renameTo may fail when the
        // destination exists.
        val targetDeleted = if (target.exists()) target.delete() else false
        trace.event(
                "target_prepare",
                mapOf("parent_created" to parentCreated, "target_deleted" to targetDeleted)
        )
        // If the rename works, the part file is gone and no copy is needed.
        if (part.renameTo(target)) return true
        trace.event("copy_fallback", snapshotFiles(part, target))
        return try {
            FileInputStream(part).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            // The part is deleted only after a complete copy; its delete result is not checked.
            part.delete()
            true
        } catch (e: FileNotFoundException) {
            trace.event(
                    "copy_missing",
                    snapshotFiles(part, target) + ("error_type" to e.javaClass.simpleName)
            )
            Timber.tag("sync").w("renamePart: part vanished during copy, will retry")
            false
        } catch (e: IOException) {
            trace.event(
                    "copy_failed",
                    snapshotFiles(part, target) + ("error_type" to e.javaClass.simpleName)
            )
            // Retryable IO errors are logged as warnings, and all other IO errors as errors.
            val priority = if (e is RetryableIoException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "renamePart copy fallback failed")
            false
        }
    }

    /** 在 IO 线程下载文件到目标路径 */
    suspend fun downloadFile(
            record: FileSyncRecord,
            url: String,
            destinationPath: String,
            client: OkHttpClient,
            onProgress: (Long) -> Unit,
            onComplete: (Boolean) -> Unit,
            isCancelled: () -> Unit = {}
    ): Any? =
            withContext(Dispatchers.IO) {
                // onProgress and onComplete are not called here. The result is false on a
                // non-success response or a missing body, and otherwise the Boolean from the final
                // rename.
                val target = File(destinationPath)
                // Called once, before any network work, so a throwing check stops the download
                // early.
                isCancelled.invoke()
                val part = File(target.path + ".part")
                val request = Request.Builder().url(url).build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@withContext false
                    val body = response.body ?: return@withContext false
                    // The whole body is streamed into the part file before the response is closed.
                    FileOutputStream(part).use { output -> body.byteStream().copyTo(output) }
                }
                part.renameTo(target)
            }

    /** 记录临时文件与目标文件的状态，用于诊断 */
    private fun snapshotFiles(part: File, target: File): Map<String, Any> {
        // Any failure while reading file state becomes a single snapshot_error entry, but
        // cancellation is rethrown.
        return try {
            val parent = target.parentFile
            mapOf(
                    "part_exists" to part.exists(),
                    "part_bytes" to part.length(),
                    "target_exists" to target.exists(),
                    "target_bytes" to target.length(),
                    "target_is_dir" to target.isDirectory,
                    "parent_exists" to (parent != null && parent.exists()),
                    "parent_is_dir" to (parent != null && parent.isDirectory),
                    "usable_bytes" to (parent?.usableSpace ?: -1L)
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            mapOf("snapshot_error" to e.javaClass.simpleName)
        }
    }

    /**
     * 拉取性能日志：进度 100% 耗时与文件下载耗时
     */
    @Synchronized
    fun logPullPerformance() {
        val start = lastSyncStartMillis
        // Nothing is logged unless a start time was recorded.
        if (start == 0L) return
        val fileDownloadElapsed = System.currentTimeMillis() - start
        try {
            // 文件下载耗时
            Timber.tag("FileSyncQueue.PERF")
                    .d(
                            "perf.sync.pull.file_download: elapsed=${fileDownloadElapsed}ms, " +
                                    "file_count=${fileCount.get()}, " +
                                    "total_bytes=${totalBytes.get()}, " +
                                    "failed_count=${failedCount.get()}"
                    )
            // 拉取进度 100% 耗时
            Timber.tag("FileSyncQueue.PERF").d("perf.sync.pull.progress_100: file_download_elapsed=${fileDownloadElapsed}ms")
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
        } finally {
            // Cleared even if logging throws, so a second call without a new start logs nothing.
            lastSyncStartMillis = 0L
        }
    }

    /** 入队同步记录并写入日志 */
    suspend fun enqueueRecords(
            records: ArrayList<FileSyncRecord>,
            isCancelled: () -> Unit
    ) {
        isCancelled.invoke()// 检查取消
        if (records.isEmpty()) return

        // Lookups run in batches of 900 ids. Example: 2000 records give batches of 900, 900 and
        // 200, with a cancellation check before each batch.
        val syncIds = records.map { it.syncId }
        val latestMap = LinkedHashMap<String, FileSyncRecord>()
        syncIds.chunked(900).forEach { batch ->
            isCancelled.invoke()// 检查取消
            // A later returned record with the same syncId replaces an earlier one in the map.
            queue.saveAll(batch).forEach { latestMap[it.syncId] = it }
        }
        val filtered =
                records.map { item ->
                    val latest = latestMap[item.syncId]
                    // A null version counts as -1. Example: incoming version 3 over stored 2
                    // resets the record to pending with zero retries and bytes. Incoming null over
                    // stored null keeps the stored record.
                    if (latest != null && (item.fileVersion ?: -1) > (latest.fileVersion ?: -1)) {
                        item.copy(
                                status = "pending",
                                retryCount = 0,
                                bytesDownloaded = 0L,
                                lastAttemptTime = null
                        )
                    } else {
                        // Otherwise the stored record wins, and the incoming one is kept only when
                        // nothing was returned for its syncId.
                        latest ?: item
                    }
                }
        isCancelled.invoke()// 检查取消
        // Writes one entry per input record, so duplicate syncIds in the input are all written.
        queue.saveList(filtered)
        val noteIds = filtered.map { it.noteId }.distinct()
        Timber.tag("sync").d("FileSyncQueue enqueue: ${filtered.size} records, noteIds=$noteIds")
    }

    /** 获取已标记与已归档记录的 syncId 列表 */
    suspend fun mergeSyncIds(userId: String): List<String> {
        val updated = queue.markStatus(userId)
        val updatedIds = updated.map { it.syncId }
        val pruned = queue.archiveRecord(userId)
        val prunedIds = pruned.map { it.syncId }
        // Ids from both calls are merged, with duplicates removed and first occurrence order kept.
        return (updatedIds + prunedIds).distinct()
    }

    /** 获取待处理或手动状态的记录 */
    suspend fun findPendingRecords(
            userId: String,
            fileId: String,
            validFileKeys: Set<String>
    ): List<FileSyncRecord> {
        val candidates = queue.restoreRecord(fileId)
        // Keeps only records of this user whose key is in the given set and whose status is
        // pending or manual.
        return candidates.filter {
            it.uid == userId &&
                    it.fileKey in validFileKeys &&
                    it.status in listOf("pending", "manual")
        }
    }

    /**
     * Nothing happens if shouldRetry is false or insertEntry reports 0. Both calls use the same
     * timestamp.
     */
    suspend fun scheduleRetry(record: FileSyncRecord, shouldRetry: Boolean) {
        // 达到重试上限后标记为手动处理
        if (!shouldRetry) return
        val now = Date()
        val inserted =
                queue.insertEntry(
                        record.syncId,
                        record.fileVersion,
                        now
                )
        if (inserted == 0) return
        val nextRetry = record.retryCount + 1
        // Example: retryCount 2 with maxRetries 3 gives nextRetry 3, so replaceEntry runs and a
        // warning is logged.
        if (nextRetry >= record.maxRetries) {
            queue.replaceEntry(
                    record.syncId,
                    record.fileVersion,
                    now
            )
            Timber.tag("sync").w("FileSyncQueue max retries reached, marking manual: syncId=${record.syncId}, noteId=${record.noteId}")
        }
    }

    /**
     * Passes the record's syncId and version to countItems and discards the result.
     */
    suspend fun resetRetryState(record: FileSyncRecord) {
        queue.countItems(
                record.syncId,
                record.fileVersion
        )
    }

    /**
     * Returns whatever deleteRecord returns for this id, with no other work.
     */
    suspend fun loadRecord(id: String) =
        queue.deleteRecord(id)

    /** 处理标记为手动的记录 */
    suspend fun markManualRecords(
            userId: String,
            fileId: String,
            fileKeys: Set<String>,
            isCancelled: () -> Unit
    ) {
        isCancelled.invoke()
        val records = queue.restoreRecord(fileId)
        records.forEach { record ->
            isCancelled.invoke()
            // Records without a file key are skipped.
            val fileKey = record.fileKey ?: return@forEach
            if (record.uid != userId ||
                            record.status != "manual" ||
                            !fileKeys.contains(fileKey)
            )
                    return@forEach
            // Each matching record gets its own fresh timestamp.
            queue.updateEntry(
                    record.id,
                    userId,
                    fileId,
                    fileKey,
                    record.fileVersion,
                    Date()
            )
        }
        // A final check after the loop, so cancellation during the last update is still seen.
        isCancelled.invoke()
    }
}
