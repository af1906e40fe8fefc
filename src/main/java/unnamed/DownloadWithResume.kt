/*
 * Runs one download for a sync record while holding a lock chosen by the file's path. It first
 * checks the stored task and the local file, which may skip the work or end it early. Otherwise it
 * passes the work to queue.downloadWithResumeOnce, inside withRetry on the IO dispatcher. It
 * returns true on success or reuse, and false when skipped or when the retried download throws;
 * cancellation is rethrown.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

suspend fun downloadWithResume(
    path: String,
    beforeAttempt: () -> Unit,
    queue: FileSyncQueue,
    entry: FileSyncRecord,
    resumeEnabled: Boolean,
    verifier: suspend () -> Boolean,
    url: String,
    client: OkHttpClient,
    downloadAction: suspend () -> Unit,
): Boolean {
    val localFile = File(path)
    // Lock striped by absolute path so the same file is never processed concurrently
    val index = (localFile.absolutePath.hashCode() and Int.MAX_VALUE) % FileSyncQueue.locks.size
    return FileSyncQueue.locks[index].withLock {
        beforeAttempt()
        val current = queue.accountProvider.fetchTask(entry.syncId)
        beforeAttempt()
        return@withLock when {
            // Null versions count as -1, so a manual task at version 2 against entry version 1 is
            // skipped, while a task with no version against entry 1 proceeds.
            !resumeEnabled && current?.status == "manual" && (current.fileVersion ?: -1) >= (entry.fileVersion ?: -1) -> false
            // If the file exists and the verifier returns false, nothing is downloaded: retry
            // state is reset, a reuse event is recorded and true is returned.
            localFile.exists() && !verifier() -> {
                beforeAttempt()
                queue.resetRetryState(entry)
                val token = Analytics.startOperation("file_sync", "download_reuse", emptyMap())
                token.recordEvent("reused", emptyMap())
                true
            }
            else -> {
                try {
                    withRetry {
                        beforeAttempt()
                        val latest = queue.accountProvider.fetchTask(entry.syncId)
                        beforeAttempt()
                        // The freshly fetched record is used only while its user and version still
                        // match; otherwise the original entry is downloaded.
                        val currentEntry = latest?.takeIf { it.userId == entry.userId && it.fileVersion == entry.fileVersion } ?: entry
                        withContext(Dispatchers.IO) {
                            queue.downloadWithResumeOnce(
                                entry = currentEntry,
                                beforeAttempt = beforeAttempt,
                                verifyFailFresh = verifier,
                                downloadAction = downloadAction,
                                path = path,
                                url = url,
                                client = client,
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Caught first so that cancellation is not swallowed by the handlers below.
                    throw e
                } catch (e: IOException) {
                    Timber.tag("sync").d("downloadWithResume IO error (retries exhausted, will retry), url=$url. ${e.message}")
                    false
                } catch (e: Exception) {
                    Timber.tag("sync").d("downloadWithResume error (retries exhausted, will retry), url=$url. ${e.message}")
                    false
                }
            }
        }
    }
}
