/*
 * Polls the transcription state at a remotely configured interval and reloads the link content
 * each time a state comes back. Both flags are fixed when the object is built. So the loop either
 * never starts or keeps polling until its coroutine is cancelled.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

class LongDetailTransPollCoroutine(
    private val context: Context,
    private val pollingEnabled: Boolean,
    private val transcriptionActive: Boolean,
    private val viewModel: NoteLinkDetailViewModel,
) {
    suspend fun run() {
        // The interval is in seconds and defaults to 5, so a value of 5 gives a 5 000 ms delay.
        val delaySecond = getPreferences(context).getInt(RemoteConfigKey.TRANSCRIPTION_QUERY_INTERVAL, 5)
        if (pollingEnabled && transcriptionActive) {
            var runTrans = viewModel.fetchTranscriptionState()
            while (true) {
                if (runTrans != null) {
                    // The lock is held across the load, and finally releases it even if loading
                    // throws.
                    viewModel.scrollState.lock()
                    try {
                        viewModel.loadLinkContent()
                    } finally {
                        viewModel.scrollState.unlock()
                    }
                }

                delay(delaySecond * 1_000L)

                if (pollingEnabled && transcriptionActive) {
                    runTrans = viewModel.fetchTranscriptionState()
                    continue
                } else {
                    break
                }
            }
        }
    }
}
