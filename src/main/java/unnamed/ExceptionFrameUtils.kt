/*
 * Strips a leading "null." from the function names of Java stack frames when the rest is a plain
 * identifier, and tests whether an event is an ANR exit-info record. A NullFrameFixer instance
 * keeps identity sets of the threads and frames it has handled, plus running counters. As a
 * result, repeated calls over shared frame lists handle each object once and visit at most 4096
 * frame positions across all calls.
 */
package unnamed

import io.sentry.protocol.y
import io.sentry.protocol.z
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.min

val SUPPORTED_VERSIONS = ArrayUtils2.toSet(arrayOf("8.9.0", "8.49.0"))

class NullFrameFixer() {
    var counter = 0
    // Identity-based sets, so objects that are equal by value but distinct are still handled
    // separately.
    val seenThreads = Collections.newSetFromMap<z>(IdentityHashMap<z, Boolean>())
    val seenFrames = Collections.newSetFromMap<y>(IdentityHashMap<y, Boolean>())
    // Counts visited positions, including frames skipped as already seen.
    var processedFrames = 0
    var fixedFrames = 0
    var truncated = false
    fun fixNullFrames(thread: z?,releaseVersion: String) {
        if (thread == null) return
        if (!seenThreads.add(thread)) return

        val frames = thread.a ?: emptyList<y>()
        // Shared budget: with 4000 frames already processed and a list of 200, only the first 96
        // are visited.
        val limit = min(frames.size, 4096 - processedFrames)
        var i = 0
        while (i < limit) {
            processedFrames++
            val frame = frames[i]
            if (seenFrames.add(frame)) {
                // A frame without its own platform falls back to releaseVersion, and only a
                // resulting "java" goes on.
                val platform = frame.n ?: releaseVersion

                if (platform == "java" && frame.m != true && frame.o == null && frame.p == null && frame.q == null) {
                    val supported = SUPPORTED_VERSIONS
                    val func = frame.f
                    var cleaned: String? = null
                    
                    // Names over 256 characters are skipped. "null.run$1" becomes "run$1", while
                    // "null.1run" and "null.a.b" stay unchanged.
                    if (func != null && func.length <= 256 && StringsKt.startsWith(func, "null.", false)) {
                        val p = func.substring(5)
                        if (p.isNotEmpty() && isSimpleIdentifierChar(p[0])) {
                            var k = 0
                            while (k < p.length) {
                                val c = p[k]
                                val okay = isSimpleIdentifierChar(c) || (c in '0'..'9')
                                if (!okay) break
                                k++
                            }
                            if (k >= p.length) cleaned = p
                        }
                    }
                    
                    if (cleaned != null) {
                        frame.f = cleaned
                        fixedFrames++
                    }
                }
            }
            i++
        }
        // Set when the budget cut this list short.
        if (frames.size > limit) truncated = true
    }
 }

fun isAppNotRespondingExitInfo(t: io.sentry.protocol.t): Boolean {
    // True only for this exact value of a, combined with t.f?.a being one of the two exit-info
    // names.
    if (t.a == "ApplicationNotResponding") {
        val typeList = ArrayUtils2.toSet(arrayOf("AppExitInfo", "HistoricalAppExitInfo"))
        return CollectionUtils2.contains(typeList, t.f?.a)
    }
    return false
}

/**
 * Digits are excluded here, so this alone checks a leading character; the loop accepts digits
 * after it.
 */
fun isSimpleIdentifierChar(c: Char): Boolean {
    return (c in 'a'..'z') || (c in 'A'..'Z') || c == '_' || c == '$'
}
