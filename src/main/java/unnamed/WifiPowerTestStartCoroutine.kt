/*
 * Runs a repeating download loop over a card's files and publishes progress through session.state.
 * After preparing the session, it loops while the coroutine is active and Wi-Fi is on. Each pass
 * waits for Bluetooth, lists the files with a positive size, and downloads them in turn, counting
 * completions and failures. Cleanup runs in finally on the main dispatcher: it awaits the retry
 * backoff, stops the session, sets the phase to Stopped unless it is Empty, and clears
 * session.job.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class WifiPowerTestStartCoroutine(private val session: CardFlow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var started = false
        try {
            // This is set before prepare, so cleanup still calls onStop if prepare throws.
            started = true
            session.prepare()
            var files = emptyList<CardFileInfo>()
            var i = 0
            // Cycle through the card's files, largest first, while active and Wi-Fi stays enabled.
            while (true) {
                if (!coroutineContext.isActive || !session.isWifiEnabled()) break
                try {
                    if (!session.isBluetoothReady()) {
                        setState { it.copy(phase = CardPowerPhase.WaitingForBluetooth) }
                        delayFor(200L)
                        continue
                    }
                    if (files.isEmpty()) {
                        setState { it.copy(phase = CardPowerPhase.Listing) }
                        // Files of size zero are dropped; for example, sizes 5, 0 and 9 leave the
                        // files of size 9 and 5.
                        files = session.listFiles()
                            .filter { it.size > 0 }
                            .sortedWith { a, b -> BooleanComparisons.compareValues(b.size, a.size) }
                        if (files.isEmpty()) {
                            setState { it.copy(phase = CardPowerPhase.Empty) }
                            return
                        }
                    }
                    // The index cycles round the list: with 3 files, i = 0..4 picks files 0, 1, 2,
                    // 0 and 1, and the list is fetched only once.
                    val file = files[i % files.size]
                    i++
                    setState { it.copy(phase = CardPowerPhase.Downloading, error = null) }
                    val temp = Ref.LongRef()
                    session.download(file, DeltaUpdateLambda(temp, session))
                    setState { it.copy(completedFiles = it.completedFiles + 1) }
                    delayFor(1L)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    setState {
                        it.copy(
                            phase = CardPowerPhase.Retrying,
                            failures = it.failures + 1,
                            error = e.message
                        )
                    }
                    // After a failure the loop waits on the session backoff plus 3 s, then moves
                    // on to the next file, because i was advanced before the download.
                    session.awaitRetryBackoff()
                    delayFor(3000L)
                }
            }
        } finally {
            withContext(AppDispatchers.main) {
                try {
                    session.awaitRetryBackoff()
                } finally {
                    if (started) {
                        session.onStop()
                    }
                    setState {
                        it.copy(
                            phase = if (it.phase == CardPowerPhase.Empty) CardPowerPhase.Empty else CardPowerPhase.Stopped
                        )
                    }
                    session.job = null
                }
            }
        }
    }

    private fun setState(transform: (CardPowerTestState) -> CardPowerTestState) {
        session.state.value = transform(session.state.value)
    }
}
