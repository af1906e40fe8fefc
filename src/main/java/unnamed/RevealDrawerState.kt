/*
 * Holds the animated offset and visibility state of a swipe-to-reveal drawer, with flags derived
 * from the offset for open and closing. Close requests animate in the supplied scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class RevealDrawerState(private val scope: CoroutineScope) {

  val offset = Animatable(0f)

  val isVisible = mutableStateOf(false)

  val progress = mutableFloatStateOf(0f)

  /**
   * The drawer counts as open only when the offset is strictly above SwipeRevealThreshold, so an
   * offset equal to it counts as closed.
   */
  val openState = derivedStateOf { offset.value > SwipeRevealThreshold }

  /**
   * True whenever no animation is running or the scope's job is cancelled, so an idle drawer also
   * reports closing.
   */
  val closing = derivedStateOf {
    scope.coroutineContext.job.isCancelled || !offset.isRunning
  }

  fun isOpen(): Boolean = openState.value

  suspend fun animateToStart() {
    offset.animateTo(
      targetValue = 0f,
      animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
  }

  fun requestClose() {
    scope.launch { animateToStart() }
  }
}
