/*
 * Samples the session's progress counter once a minute and returns after a single stall report;
 * while the value keeps changing between samples it loops until its coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.delay

/** Watches [CardSdkClientHolder.OtaSession.progress]; reports [ErrorCode.TransferStalled] if no progress in 60 s. */
internal suspend fun CardSdkClientHolder.OtaSession.watchdog() {
    var lastProgress = progress.get()
    while (true) {
        delay(60_000)
        val current = progress.get()
        if (current == lastProgress) {
            reporter.report(CardError(ErrorCode.TransferStalled))
            return
        }
        lastProgress = current
    }
}
