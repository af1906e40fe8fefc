/*
 * Polls a storage listing until it comes back empty, waiting before each poll. It returns false as
 * soon as shouldContinue reports false, which is checked around every suspension.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun wipeAndVerifyRingStorage(
    shouldContinue: () -> Boolean,
    delays: LongArray,
    listAction: suspend () -> List<FileListEntry>,
): Boolean {
    var attemptIndex = 0
    while (true) {
        if (!shouldContinue()) {
            return false
        }

        // The index is clamped, so with delays [100, 500] the waits go 100, 500, 500, and so on.
        val delayMillis = delays[attemptIndex.coerceAtMost(delays.lastIndex)]
        delay(delayMillis)
        attemptIndex++

        if (!shouldContinue()) {
            return false
        }

        val remaining = try {
            listAction()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed listing becomes null and counts as not empty, so the loop polls again.
            null
        }

        if (!shouldContinue()) {
            return false
        }

        if (remaining?.isEmpty() == true) {
            return true
        }
    }
}
