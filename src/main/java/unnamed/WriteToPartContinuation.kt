package unnamed

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import kotlin.coroutines.cancellation.CancellationException

// Bytes written between two progress saves
private const val REMINDER_BYTES_THRESHOLD = 1048576L

/**
 * Copies an input stream into a local file in 16 KiB chunks, either appending or overwriting, and
 * saves the position reached through the queue's reminder store. A save happens after about every
 * 1 MiB copied, once more after the copy finishes, and once on cancellation, so an interrupted
 * transfer leaves a recent offset behind.
 */
private suspend fun writeToPart(
    append: Boolean,
    checkCancel: () -> Unit,
    file: File,
    input: InputStream,
    stream: FileSyncQueue,
    driveFileId: String,
    fileName: String,
    body: String,
    startOffset: Long,
) {
    // Counting starts at startOffset, so with startOffset 2,000,000 and 500,000 bytes copied the
    // saved value is 2,500,000.
    var total = startOffset
    var sinceReminder = 0L
    try {
        // append resumes at the end of the file; otherwise the file is truncated and rewritten from byte 0
        RandomAccessFile(file, "rw").use { raf ->
            if (append) {
                raf.seek(file.length())
            } else {
                raf.setLength(0)
                raf.seek(0)
            }
            val buffer = ByteArray(16 * 1024)
            input.use { ins ->
                while (true) {
                    // Checked before each read; if it throws a CancellationException, the catch
                    // below saves the total reached so far.
                    checkCancel()
                    val bytesRead = ins.read(buffer)
                    if (bytesRead < 0) break
                    raf.write(buffer, 0, bytesRead)
                    total += bytesRead
                    sinceReminder += bytesRead
                    // With full 16 KiB reads, the 64th read reaches 1,048,576 bytes and triggers a
                    // save; the counter then restarts at 0 and no excess is carried over.
                    if (sinceReminder >= REMINDER_BYTES_THRESHOLD) {
                        stream.reminderStore.scheduleReminder(driveFileId, total, fileName, body)
                        sinceReminder = 0
                    }
                }
            }
        }
        checkCancel()
        stream.reminderStore.scheduleReminder(driveFileId, total, fileName, body)
    } catch (e: CancellationException) {
        // Save the offset reached so far, then let the cancellation propagate
        runCatching {
            checkCancel()
            stream.reminderStore.scheduleReminder(driveFileId, total, fileName, body)
        }
        throw e
    }
}
