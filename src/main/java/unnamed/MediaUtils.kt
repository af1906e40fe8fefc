/*
 * Static helpers for media code. They look up RGB bytes by colour id, parse EXIF dates into epoch
 * milliseconds, and compute a clamped offset in seconds. They also merge image markers into
 * attachments by timestamp, load a 4x4 matrix into an android Matrix, and check for the main
 * thread through a lazily created main-looper Handler. The only state is the main-thread fields
 * here and the colour table held in ColorEntry.
 */
package unnamed

import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object MediaUtils {

    /**
     * Cached by the first isMainThread call; the assignment takes no lock, and each assigning
     * thread stores the same looper thread.
     */
    @JvmField
    var mainThread: Thread? = null

    @JvmField
    val mainLock = Any()

    /**
     * Volatile so that the double-checked creation in mainHandlerInstance publishes a fully built
     * Handler.
     */
    @JvmField
    @Volatile
    var mainHandler: Handler? = null

    @JvmStatic
    fun getRgbBytes(id: Int): ByteArray? {
        // The lookup table is built lazily on first use
        val byId = synchronized(ColorEntry::class.java) {
            if (ColorEntry.byId == null) {
                ColorEntry.byId = Collections.unmodifiableMap(ColorEntry.createById())
            }
            ColorEntry.byId!!
        }
        val entry = byId[id] ?: return null
        val rgb = entry.swatch.rgb
        // Splits the packed RGB int into three bytes, so 0x336699 gives 0x33, 0x66 and 0x99.
        return byteArrayOf(
            ((rgb shr 16) and 0xFF).toByte(),
            ((rgb shr 8) and 0xFF).toByte(),
            (rgb and 0xFF).toByte()
        )
    }

    @JvmStatic
    fun toRange(end: Int, start: Int): IntSpan = IntSpan(start, end - start)

    @JvmStatic
    fun parseExifDate(isoDate: String?, offsetStr: String?): Long? {
        if (isoDate == null || isoDate.isBlank()) return null

        // Only Z or a signed hh:mm offset such as +02:00 passes, and any other non-null offset
        // makes the result null.
        val offsetPattern = Pattern.compile("Z|[+-]\\d{2}:\\d{2}")
        if (offsetStr != null && !offsetPattern.matcher(offsetStr).matches())
            return null

        val hasOffset = offsetStr != null
        // With an offset, XXX reads it from the appended text; without one, the time is read in
        // the device's default time zone.
        val formatter = SimpleDateFormat(
            if (hasOffset) "yyyy:MM:dd HH:mm:ssXXX" else "yyyy:MM:dd HH:mm:ss",
            Locale.US
        )
        // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling
        // them over.
        formatter.isLenient = false

        if (!hasOffset) {
            formatter.timeZone = TimeZone.getDefault()
        }

        val dateStr = if (hasOffset) isoDate + offsetStr!! else isoDate
        val pos = ParsePosition(0)
        val epochMs = formatter.parse(dateStr, pos)?.time ?: return null
        // parse with a ParsePosition can stop early without failing, so trailing characters are
        // rejected by requiring the position to reach the end.
        if (pos.index != dateStr.length || pos.errorIndex >= 0) return null
        return epochMs
    }

    @JvmStatic
    fun computeOffsetSeconds(epochMs: Long?, startTime: Long, endTime: Long?): Double? {
        if (epochMs == null || startTime < 0) return null
        // Example: epochMs 5000, startTime 3000 and endTime 4000 give delta 2000 and offset 2000,
        // which stays within 0..3000, so the result is 2.0 seconds. With no endTime the result is
        // 0.0.
        val delta = epochMs - startTime
        val offset = if (endTime != null) endTime - delta else 0L
        val clamped = offset.coerceIn(0L, startTime)
        return clamped / 1000.0
    }

    @JvmStatic
    fun groupImagesByTimestamp(
        images: List<ImageAttachment>,
        grouped: List<MarkerPosition>
    ): List<ImageAttachment> {
        // Each group either appends its image ids to the first Image attachment with the same
        // whole timestamp or is added as a new Image attachment.
        val byTimestamp = grouped.groupBy { it.timestampMs.toLong() }
        var result = images

        for ((_, markers) in byTimestamp) {
            val timestamp = markers.first().timestampMs
            val ids = markers.map { it.image }
            if (ids.isEmpty()) continue

            // Timestamps are matched at whole-unit precision
            val matchIdx = result.indexOfFirst {
                it.type == ContentKind.Image.type && it.timestamp?.toLong() == timestamp.toLong()
            }
            if (matchIdx < 0) {
                result = result + ImageAttachment(
                    type = ContentKind.Image.type,
                    timestamp = timestamp,
                    imageIds = ids
                )
                continue
            }

            // Rebuilds the list instead of mutating it, so the caller's images list is left
            // unchanged.
            result = result.mapIndexed { idx, item ->
                if (idx == matchIdx) item.copy(imageIds = (item.imageIds ?: emptyList()) + ids) else item
            }
        }
        return result
    }

    // Loads the 2D part of a column-major 4x4 matrix into the 3x3 Matrix, then restores the array
    @JvmStatic
    fun transposeMatrixValues(matrix: Matrix, values: FloatArray) {
        val v0 = values[0]
        val v1 = values[1]
        val v2 = values[2]
        val v3 = values[3]
        val v4 = values[4]
        val v5 = values[5]
        val v6 = values[6]
        val v7 = values[7]
        val v8 = values[8]
        val v12 = values[12]
        val v13 = values[13]
        val v15 = values[15]

        // Takes rows and columns 0, 1 and 3 (indices 0, 4, 12 / 1, 5, 13 / 3, 7, 15) and drops the
        // z row and column.
        values[0] = v0; values[1] = v4; values[2] = v12
        values[3] = v1; values[4] = v5; values[5] = v13
        values[6] = v3; values[7] = v7; values[8] = v15
        matrix.setValues(values)

        // Restores the first nine entries so the caller's array matches its state before the call.
        values[0] = v0; values[1] = v1; values[2] = v2
        values[3] = v3; values[4] = v4; values[5] = v5
        values[6] = v6; values[7] = v7; values[8] = v8
    }

    @JvmStatic
    fun isMainThread(thread: Thread): Boolean {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().thread
        }
        return thread === mainThread
    }

    @JvmStatic
    val mainHandlerInstance: Handler
        get() {
            // The outer check skips the lock once the handler exists, and the inner check stops
            // two racing threads from both building one.
            if (mainHandler == null) {
                synchronized(mainLock) {
                    if (mainHandler == null) {
                        mainHandler = Handler(Looper.getMainLooper())
                    }
                }
            }
            return mainHandler!!
        }
}
