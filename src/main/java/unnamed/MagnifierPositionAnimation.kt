/*
 * Keeps the Animatable following a snapshot-observed target offset, either springing to each new
 * value or snapping to it. collect suspends as long as the flow runs, so the calling coroutine
 * stays occupied.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun MagnifierPositionAnimation(coroutineScope: CoroutineScope, targetState: ValueHolder7<Offset>, animatable: Animatable<Offset, AnimationVector2D>)
{
    snapshotFlow { targetState.value }.collect { targetValue ->
        // Animate only vertical moves between specified positions, otherwise jump directly
        if(animatable.value.isSpecified
                && targetValue.isSpecified
                && animatable.value.y != targetValue.y
                    )
        {
            // Launched separately so the collector keeps receiving targets; a newer animateTo
            // cancels the running animation.
            coroutineScope.launch {
                animatable.animateTo(targetValue, spring())
            }
        }
        else
        {
            // Example: moving from (10, 5) to (40, 5) keeps y, so it snaps, as does any
            // Unspecified offset.
            animatable.snapTo(targetValue)
        }
    }
}
