/*
 * Writes log text to size-capped files with two rotated backups, and holds entries in a bounded
 * queue of 256. The first access starts a low-priority daemon thread running LogDrainTask. Each
 * RotatingFileWriter opens its file lazily and trims oversized existing files to their last 2 MiB.
 * It rolls file to .1 and .1 to .2 when a write would pass the cap.
 */
package unnamed

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.time.format.DateTimeFormatter
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicLong

object FileLogger {
    /**
     * 2 MiB (2 × 1024 × 1024) per file.
     */
    private const val MAX_LOG_SIZE = 2097152L

    val pending: ArrayBlockingQueue<Entry> = ArrayBlockingQueue(256)
    val sequence = AtomicLong()
    val timestampFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    data class Entry(
        val file: File,
        val compact: Boolean = false,
        val time: Long,
        val text: String,
    )

    init {
        DateTimeFormatter.ofPattern("HH:mm:ss.SSS")
        Thread(LogDrainTask(), "prirelia-file-log").apply {
            // Daemon, so this thread does not keep the JVM alive.
            isDaemon = true
            priority = Thread.MIN_PRIORITY
            start()
        }
    }

    class RotatingFileWriter(val file: File) {
        var writer: BufferedWriter? = null
        var size = 0L
        var retryAfter = 0L

        fun write(text: String): Boolean {
            // After a failure, writes return false for five seconds without touching disk.
            if (System.nanoTime() < retryAfter) return false
            return try {
                if (writer == null) {
                    file.parentFile?.mkdirs()
                    val backup1 = File(file.parentFile, "${file.name}.1")
                    val backup2 = File(file.parentFile, "${file.name}.2")
                    // On first open, the current file and both backups are trimmed to the cap, and
                    // size resumes from the trimmed length.
                    truncateFile(file)
                    truncateFile(backup1)
                    truncateFile(backup2)
                    size = file.length()
                    writer = OutputStreamWriter(FileOutputStream(file, true), Charsets.UTF_8).buffered()
                }
                val bytes = text.toByteArray(Charsets.UTF_8)
                // Sizes are counted in UTF-8 bytes: at 2,097,000 bytes, a 200-byte text rotates
                // first.
                if (size + bytes.size > MAX_LOG_SIZE) {
                    closeWriter()
                    val roll1 = File(file.parentFile, "${file.name}.1")
                    val roll2 = File(file.parentFile, "${file.name}.2")
                    // Order matters: .2 is removed before .1 moves onto it. Any failed step throws
                    // into the failure path.
                    if (roll2.exists() && !roll2.delete()) throw IOException("log rotation")
                    if (roll1.exists() && !roll1.renameTo(roll2)) throw IOException("log rotation")
                    if (file.exists() && !file.renameTo(roll1)) throw IOException("log rotation")
                    writer = OutputStreamWriter(FileOutputStream(file, true), Charsets.UTF_8).buffered()
                    size = 0L
                }
                // Nothing here flushes, so text reaches disk when the buffer fills or the writer
                // closes.
                writer?.write(text)
                size += bytes.size
                true
            } catch (e: IOException) {
                closeWriter()
                retryAfter = System.nanoTime() + 5_000_000_000L
                false
            } catch (e: SecurityException) {
                closeWriter()
                retryAfter = System.nanoTime() + 5_000_000_000L
                false
            }
        }

        /**
         * Close errors are ignored, and the null writer makes the next write reopen the file.
         */
        fun closeWriter() {
            try {
                writer?.close()
            } catch (_: IOException) {
            }
            writer = null
        }

        fun truncateFile(file: File) {
            // Keeps the last MAX_LOG_SIZE bytes: a 3 MiB file gets its final 2 MiB moved to the
            // start and is cut to 2 MiB.
            if (!file.length().let { it <= MAX_LOG_SIZE }) RandomAccessFile(file, "rw").use {
                val tail = ByteArray(MAX_LOG_SIZE.toInt())
                it.seek(it.length() - MAX_LOG_SIZE)
                it.readFully(tail)
                it.seek(0L)
                it.write(tail)
                it.setLength(MAX_LOG_SIZE)
            }
        }
    }
}
