/*
 * Blocking and asynchronous helpers for WorkTask, plus small validators and a byte parser. await
 * returns at once for a completed task. Otherwise it registers success and failure listeners that
 * share one latch and blocks until that latch is released. runAsync runs a callable on the shared
 * thread pool and records any submission failure on the returned task. matchesEmailAccount
 * validates a name@domain string, and parseCmdlineState searches a byte buffer for a "Cmd line: "
 * line under byte and line caps.
 */
package unnamed

import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.min

/** Blocks until the task completes; must not be called on the main thread. */
@Throws(ExecutionException::class, InterruptedException::class)
public fun WorkTask<*>.await(): Any? {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        CoroutineErrors.throwIllegalState("await must not be called on the UI thread")
        return null
    }
    val impl = this as WorkTaskImpl<*>
    // The completed flag is read under the task's lock, so the fast path sees a consistent value.
    val complete = synchronized(impl.lock) { impl.completed }
    if (complete) {
        if (!isSuccessful()) {
            throw ExecutionException(getException())
        }
        return getResult()
    }
    val latch = TaskAwait.LatchListener<Any?>()
    val executors = WorkExecutors.instance
    // Both listeners share one latch and run on the direct executor, so either outcome can release
    // the wait below.
    impl.addListener(SuccessListenerEntry(executors.directExecutor, latch))
    impl.addListener(FailureListenerEntry(executors.directExecutor, latch))
    latch.latch.await()
    if (!isSuccessful()) {
        throw ExecutionException(getException())
    }
    return getResult()
}

public fun runAsync(callable: Callable<*>): WorkTaskImpl<*> {
    val executor: ThreadPoolExecutor = WorkExecutors.instance.threadPool
    val result = WorkTaskSource<Any?>()
    try {
        executor.execute(CallableRunner(result, callable))
    } catch (e: Exception) {
        result.setException(e)
    }
    return result.task
}

fun Char.isAlnumAscii(): Boolean = this in 'a'..'z' || this in 'A'..'Z' || this in '0'..'9'

/**
 * Checks that [raw] has the form `name@domain` and returns whether the part before
 * '@' equals [stored], or null when [raw] is not well formed.
 */
internal fun matchesEmailAccount(raw: String?, stored: String): Boolean? {
    if (raw == null || raw.length > 384) return null
    val at = raw.indexOf('@')
    // Rejects input with no '@', an '@' at index 0, or more than one '@'. For "a.b@x", at is 3.
    if (at <= 0 || at != raw.lastIndexOf('@')) return null
    val local = raw.substring(0, at)
    // The part before '@' must pass isValidDomain, so it needs a dot. "a.b" passes, while "ab"
    // makes the result null.
    if (!isValidDomain(local)) return null
    val domain = raw.substring(at + 1)
    if (domain.isEmpty() || domain.length > 128 || !domain.first().isAlnumAscii()) return null
    for (ch in domain) {
        if (!(ch.isAlnumAscii() || ch in "._+-")) return null
    }
    return local == stored
}

/** Scans [buffer] line by line for a `Cmd line: ` entry and classifies it against [myCmd]. */
internal fun parseCmdlineState(myCmd: String, buffer: ByteArray): ProbeResult {
    val magic = "Cmd line: "
    // Bytes past 16384 are never scanned. Together with the 64-line and 512-byte-per-line caps,
    // this bounds the work on large buffers.
    val limit = min(buffer.size, 16384)
    var scanFrom = 0
    var lines = 0
    while (true) {
        var state = "missing"
        if (scanFrom >= limit || lines >= 64) {
            // "scan_limit" means unread bytes remained when a cap stopped the scan. "missing"
            // means the whole buffer was read without a match.
            return ProbeResult(if (scanFrom < buffer.size) "scan_limit" else state, scanFrom, lines)
        }
        lines++
        var onMagic = true
        var sawNewline = false
        // Scan to next '\n' within the byte cap.
        var i = scanFrom
        while (i < limit) {
            if (i - scanFrom >= 512) {
                return ProbeResult("scan_limit", i, lines)
            }
            val b = buffer[i].toInt() and 0xFF
            i++
            if (b == '\n'.code) {
                sawNewline = true
                break
            }
            val offset = i - scanFrom - 1
            if (offset < magic.length && b != magic[offset].code) {
                onMagic = false
            }
        }
        // Stopped by the scan cap rather than by the end of the buffer.
        if (!sawNewline && i < buffer.size) {
            return ProbeResult("scan_limit", i, lines)
        }
        // Drops a trailing '\r', so a CRLF line compares the same as an LF line.
        var lineEnd = if (sawNewline) i - 1 else i
        if (lineEnd > scanFrom && buffer[lineEnd - 1] == '\r'.code.toByte()) {
            lineEnd--
        }
        if (onMagic) {
            val lineBytes = lineEnd - scanFrom
            if (lineBytes >= magic.length) {
                val arg0 = String(buffer, scanFrom + magic.length, lineBytes - magic.length, Charsets.UTF_8)
                if (arg0.isNotEmpty()) {
                    state = when {
                        arg0 == myCmd -> "same_main"
                        // With myCmd "app", "app:remote" gives "same_secondary". "app:" gives
                        // "other" because nothing follows the colon.
                        arg0.startsWith("$myCmd:") && arg0.length > myCmd.length + 1 -> "same_secondary"
                        else -> "other"
                    }
                }
                // A matching line returns here even when its argument is empty, in which case
                // state stays "missing".
                return ProbeResult(state, i, lines)
            }
        }
        scanFrom = i
    }
}

internal fun isValidDomain(domain: String): Boolean {
    if (domain.isEmpty() || domain.length > 255 || '.' !in domain) return false
    var lastDot = true
    for (ch in domain) {
        when {
            ch == '.' -> {
                if (lastDot) return false
                lastDot = true
            }

            // A digit is accepted only after a non-dot character, so no label can start with a
            // digit. "ab.c1" passes, while "1a.b" fails.
            ch in 'a'..'z' || ch in 'A'..'Z' || ch == '_' -> lastDot = false
            (ch in '0'..'9') && !lastDot -> lastDot = false
            else -> return false
        }
    }
    // A trailing dot fails here. Leading and doubled dots were already rejected in the loop,
    // because lastDot starts true.
    return !lastDot
}
