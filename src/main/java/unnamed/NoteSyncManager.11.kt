package unnamed

import android.util.Log
import java.io.File
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

// 文件 URL 请求批次大小
private const val fileUrlsBatchSize = 200

class NoteSyncManager(
    private val appContext: AppContext,
    private val clipboardLabels: NoteSyncContinuation,
    private val getActiveProfileId: CoroutineSemaphore,
    private val noteRepository: NoteRepository,
    private val fileRepository: FileRepository,
    private val clock: MutableStateFlow<SyncButtonState>,
    private val changeFlow: SyncEventBus,
) {
    private var initialized = false

    //-- Refs ---------------------------------------------
    private val counter = AtomicLong(0L)
    private val pendingIds = ConcurrentHashMap.newKeySet<String>()
    private val activeDownloads = AtomicInteger(0)
    private val activeJobs = ConcurrentHashMap<FileEvent.EventType, Int>()
    private val inFlight = ConcurrentHashMap<String, Any>()

    //region File Download

    /**
     * 下载笔记文件
     */
    suspend fun downloadFile(
        record: NoteRecord,
        file: UserFileInfo,
        userPwd: String?,
    ): File? {
        val subUrl = file.fileUrl.orEmpty().takeIf { it.isNotEmpty() } ?: return null
        val service = ApiClientHolder.getInstance(appContext).syncLazy.value

        val dirPath = file.fileId.takeIf { it.isNotEmpty() }?.let { resId ->
            record.attachments.find { it.fileId == resId }?.resolvePath(appContext)
        }
        if (dirPath == null) return null

        // The name is the last segment of the URL path, so a query string is not part of it.
        val fileName = java.net.URL(subUrl).path.substringAfterLast("/")
        val uuid = IdUtils.generateUUID()
        // A fresh UUID directory per call keeps concurrent downloads from sharing files.
        val tmpDir = java.io.File(appContext.externalCacheDir ?: appContext.cacheDir, uuid)
        tmpDir.mkdirs()
        val tmpPath = tmpDir.absolutePath
        val filePath = "$tmpPath${File.separator}$fileName"

        val downloadResult = withContext(Dispatchers.IO) {
            service.downloadFile(subUrl, filePath)
        }
        val zipFilePath = when (downloadResult) {
            is FetchResult.FetchSuccess -> {
                Timber.tag("sync").d("downloadFile success, result: $downloadResult")
                downloadResult.path
            }
            is FetchResult.FetchError -> { Timber.tag("sync").e("downloadFile error, result: $downloadResult"); return null }
        }

        Timber.tag("sync").d("unzipFile: $zipFilePath")
        // Reject the archive before extracting if any entry's canonical path would land outside
        // tmpDir, such as a name containing "../". In that case the temp directory is removed and
        // nothing is extracted.
        if (!entriesStayInside(zipFilePath, tmpDir)) {
            Timber.tag("sync").e("unzipFile rejected, entry outside target dir: $zipFilePath")
            tmpDir.deleteRecursively()
            return null
        }
        val zip = ZipExtractor(zipFilePath)
        userPwd?.let { zip.password = it.toCharArray() }
        zip.extract(tmpPath)

        // The archive is expected to hold an entry named after fileId. For example, fileId "f1"
        // with fileExt "png" gives "f1.png".
        val name = file.fileExt?.let { "${file.fileId}.$it" } ?: file.fileId
        val src = "$tmpPath${File.separator}$name"
        val srcTarget = java.io.File(src)
        val descTarget = java.io.File(dirPath)
        var fileNew = true

        if (srcTarget.exists()) {
            val parent = descTarget.parentFile
            // If the destination's parent directory cannot be created, nothing is moved and null
            // is returned.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                fileNew = false
            } else {
                FileUtils.move(srcTarget, descTarget)
                fileNew = descTarget.exists()
            }
        }
        if (tmpDir.exists()) tmpDir.delete()

        return if (fileNew) java.io.File(dirPath) else null
    }

    private fun entriesStayInside(zipPath: String, baseDir: File): Boolean {
        val base = baseDir.canonicalFile.toPath()
        java.util.zip.ZipFile(zipPath).use { zf ->
            return zf.entries().asSequence().all { entry ->
                File(baseDir, entry.name).canonicalFile.toPath().startsWith(base)
            }
        }
    }

    /**
     * 批量下载多个笔记文件
     */
    suspend fun downloadFiles(
        record: NoteRecord,
        files: ArrayList<UserFileInfo>,
        userPwd: String?,
    ): List<File> {
        // Downloads run one after another. Failures are dropped, so the result can be shorter than
        // files.
        return files.mapNotNull {
            downloadFile(record, it, userPwd)
        }
    }
    //endregion

    //region Event Collection

    fun recordEvent(event: FileEvent) {
        activeJobs.merge(event.type, 1, Int::plus)
        changeFlow.post(event)
    }

    fun obtainEvents() {
        // The summary is posted at most once per instance. The button state below is updated on
        // every call.
        if (!initialized) {
            initialized = true

            // 聚合所有跟踪的事件计数为一条汇总事件
            val trackedTypes = setOf(FileEvent.EventType.BATCH_FETCH, FileEvent.EventType.NOTE_IMPORT, FileEvent.EventType.FILE_URL_RESOLVE)
            val merged = activeJobs
                .filterKeys { it in trackedTypes }
            val total = merged.values.sum()
            if (total > 0) {
                changeFlow.post(FileEvent.BatchEvent(ackCount = total, counts = merged))
            }
            // Only the tracked types are cleared, and counts for other types stay.
            trackedTypes.forEach { activeJobs.remove(it) }
        }
        while (true) {
            val prev = clock.value
            // Retry until the update applies to the value just read, so a concurrent change to the
            // state's other fields is not overwritten.
            if (clock.compareAndSet(prev, prev.copy(btnVisible = 0, btnState = 3))) break
        }
    }
    //endregion

    //region File URL Batch

    suspend fun fetchAllFileUrls(
        apiClient: ApiClientHolder,
        fileIds: ArrayList<String>,
        logTag: String,
        beforeEachChunk: () -> Unit,
    ): FileUrlsResult {
        // Drop empty and duplicate ids while keeping first-seen order. For example, ["a", "", "a",
        // "b"] becomes ["a", "b"].
        val ids = fileIds.filter { it.isNotEmpty() }.toSet().toList()
        if (ids.isEmpty()) {
            return FileUrlsResult(emptyMap(), emptySet())
        }
        val urlMap = LinkedHashMap<String, String>()
        val queriedFileIds = LinkedHashSet<String>()
        // With 450 ids this makes three requests, of 200, 200 and 50.
        for (chunk in ids.chunked(fileUrlsBatchSize)) {
            beforeEachChunk()
            val urls = fetchFileUrlsWithRetry(apiClient, chunk, logTag, beforeEachChunk)
            // A failed chunk adds nothing to queriedFileIds. An id in that set but missing from
            // urlMap was queried and got no URL. An id in neither was never answered.
            if (urls != null) {
                urlMap.putAll(urls)
                queriedFileIds.addAll(chunk)
            }
        }
        return FileUrlsResult(urlMap, queriedFileIds)
    }

    /**
     * 请求一批文件 URL，失败时重试一次；重试仍失败时记录事件并返回 null
     */
    suspend fun fetchFileUrlsWithRetry(
        apiClient: ApiClientHolder,
        chunk: List<String>,
        logTag: String,
        beforeEachChunk: () -> Unit,
    ): Map<String, String>? {
        val firstAttempt = runCatching { fetchFileUrls(apiClient, chunk, beforeEachChunk) }
        val firstError = firstAttempt.exceptionOrNull()
        if (firstError == null) {
            return firstAttempt.getOrDefault(emptyMap())
        }
        // Cancellation is rethrown rather than retried or logged, because runCatching would
        // otherwise swallow it.
        if (firstError is CancellationException) throw firstError
        Timber.tag("sync").w("[$logTag] fileUrls chunk failed, retry once: ${firstError.message}")

        val retryAttempt = runCatching { fetchFileUrls(apiClient, chunk, beforeEachChunk) }
        val retryError = retryAttempt.exceptionOrNull()
        if (retryError != null) {
            if (retryError is CancellationException) throw retryError
            val priority = if (retryError is RecoverableSyncException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, retryError, "[$logTag] fileUrls chunk failed after retry")
            // Only the second failure of a chunk is recorded as an event.
            recordEvent(FileEvent.ChunkFailed(chunk, retryError))
            return null
        }
        return retryAttempt.getOrDefault(emptyMap())
    }

    data class FileUrlsResult(
        val urlMap: Map<String, String>,
        val queriedFileIds: Set<String>,
    )
    //endregion
}
