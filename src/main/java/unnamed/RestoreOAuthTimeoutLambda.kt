/*
 * Suspends for whatever time is left in the OAuth attempt's window and then reports a TIMED_OUT
 * outcome to the settings activity.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity
import kotlinx.coroutines.delay

class RestoreOAuthTimeoutLambda(
    private val state: ConnectorOAuthAttempt,
    private val host: SettingsCustomMcpDetailActivity
) {
    suspend operator fun invoke() {
        // The attempt times out 120 seconds after it started
        val remainingDelayMs =
            (120000L - (System.currentTimeMillis() - state.startedAt)).coerceAtLeast(0L)
        // An attempt started 50 s ago waits 70000 ms. One started 130 s ago gets -10000, which is
        // clamped to 0, so the outcome is sent at once.
        delay(remainingDelayMs)

        // This runs only if the coroutine was not cancelled during the delay.
        host.applyConnectionResult(
            ConnectorOAuthOutcome(status = OutcomeStatus.TIMED_OUT)
        )
    }
}
