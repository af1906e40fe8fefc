package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Animates a "thinking..." indicator by appending dots to a Compose mutable state string every
// 400 ms, resetting to the base text after three dots, for as long as the coroutine runs.
class ThinkingDotsAnimator(
    private val dots: MutableState<String>,
    private val baseText: String,
) {
    /**
     * Returns Nothing, so the loop ends only when the coroutine is cancelled.
     */
    suspend fun run(): Nothing {
        while (true) {
            delay(400)
            dots.value = dots.value + "."
            // A fourth dot resets to the bare base text, so one to three dots show.
            if (dots.value.length - baseText.length > 3) {
                dots.value = baseText
            }
        }
    }
}
