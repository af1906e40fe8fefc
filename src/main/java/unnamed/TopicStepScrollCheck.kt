/*
 * When enabled, waits 400 ms, then scrolls to 72% of the measured height if the scroll is still
 * short of it.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay

class TopicStepScrollCheck(
    private val enabled: Boolean,
    private val size: MutableState<IntSize>,
    private val scroll: ScrollState
) {
    suspend operator fun invoke() {
        if (!enabled) {
            return
        }
        delay(400)
        // E.g. height 1000 gives target 720; scroll 300 animates to 720, while scroll 800 stays
        // put.
        val target = (size.value.height * 0.72f)
        if (scroll.value < target) {
            scroll.animateScrollTo(target.toInt())
        }
    }
}
