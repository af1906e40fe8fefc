/*
 * Backs a loading overlay with Compose state. clear shows the overlay, then suspends until some
 * other coroutine sends a LoadingRatio on signal. After that it hides the overlay and returns the
 * sent value.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

class LoadingStateHolder2 {
    val visible = mutableStateOf(false)
    val pilState = mutableStateOf(PilState.Start)
    val ratio = mutableStateOf(FloatRect.Zero)
    val signal = Channel<LoadingRatio>()
    val ratio2 = mutableStateOf<LoadingRatio?>(null)

    suspend fun clear(ratio: FloatRect, phase: LoadingRatio?, state: PilState): LoadingRatio {
        this.visible.value = true
        this.ratio.value = ratio
        this.pilState.value = state
        // A null phase falls back to R_100.
        val loadingRatio = phase ?: LoadingRatio.R_100
        this.ratio2.value = loadingRatio
        // The channel has no buffer, so this waits for a matching send while visible stays true.
        val result = this.signal.receive()
        this.visible.value = false
        return result
    }
}
