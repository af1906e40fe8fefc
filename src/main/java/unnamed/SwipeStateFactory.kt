/*
 * Provides two remembered Compose states tied to a PagerState. rememberSwipeState builds a
 * FloatAnimator that starts from a SnapOffsetProvider mapping positions to pages, and
 * rememberDraggableState builds a PagerDraggableState. Both persist across recompositions until a
 * key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.pager.PagerState

@Composable
fun rememberSwipeState(
    pagerState: PagerState,
    positionalThreshold: Float = 0.5f,
): FloatValueCollector {
    // These four objects are created on every call and are also remember keys, so their equality
    // decides whether the state is rebuilt.
    val lowVelocityAnchors = AlwaysEqual()
    val floatToVector = FloatVectorConverterProvider.create()
    val defaultSpring = DefaultWeights.weights
    val highVelocityAnchors = ScrollDeltaFactory.tween(
        velocityThreshold = 400f,
        snapAnimationDurationMillis = 1f,
    )
    // A threshold outside 0 to 1 inclusive, such as 1.5f, throws IllegalArgumentException before
    // anything is remembered.
    require(positionalThreshold in 0f..1f) {
        "snapPositionalThreshold should be a number between 0 and 1. " +
            "You've specified $positionalThreshold"
    }
    // Density and layout direction come from composition locals and are keyed, so a change in
    // either rebuilds the state.
    val density: Density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt only when a key changes; positionalThreshold is a key, so a new threshold rebuilds
    // the state.
    return remember(pagerState, floatToVector, highVelocityAnchors, lowVelocityAnchors, density, layoutDirection, positionalThreshold) {
        val anchorToPageMapping =
            SwipeAnchorResolver(pagerState, layoutDirection, positionalThreshold)
        val lowVelocityAnchor = SnapOffsetProvider(
            pagerState = pagerState,
            sizeToPageSize = anchorToPageMapping,
            confirmValueChange = lowVelocityAnchors,
        )
        FloatAnimator(
            initialValue = lowVelocityAnchor,
            typeConverter = floatToVector,
            animationSpec = highVelocityAnchors,
        )
    }
}

@Composable
fun rememberDraggableState(
    pagerState: PagerState,
    orientation: Orientation,
): PagerDraggableState {
    // Keyed on pagerState and orientation, so a changed orientation rebuilds the instance.
    return remember(pagerState, orientation) {
        PagerDraggableState(
            pagerState = pagerState,
            orientation = orientation,
        )
    }
}
