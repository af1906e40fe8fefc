/*
 * Runs a suspending intro sequence that positions shared IntroduceState values, animates them,
 * then drives star animations through animateStar. Callers construct IntroduceAnimationCoroutine
 * and call animate from a coroutine, which writes positions and progress into state and visibility
 * into each star. It first sweeps progress, then slides offsetY, optionally plays one intro pass
 * of the first star, and then loops every star until the calling coroutine is cancelled.
 */
package com.lorleto.prirelia.common.ui.login

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.IntroduceState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing

internal class IntroduceAnimationCoroutine(
    private val state: IntroduceState,
    private val stars: SnapshotStateList<IntroduceStar>,
    private val starSize: Size,
    private val containerSize: Size,
    private val enableAnimation: Boolean,
    private val visible: MutableState<Boolean>,
    private val playIntro: Boolean,
    private val onAnimationFinished: () -> Unit,
    private val onLastStarCollided: () -> Unit,
    private val onFirstStarCollided: () -> Unit,
    private val starCollided: MutableState<Boolean>,
) {
    /**
     * Setup writes always happen before the enableAnimation check, so a disabled run still leaves
     * state positioned and visible.
     */
    suspend fun animate() {
        val parentSize = state.size
        // Without a measured parent there is nothing to position against, so all stars are hidden
        // and setup is skipped.
        if (parentSize == IntSize.Zero) {
            state.progress.value = 0F
            stars.forEach { it.visible.value = false }
            return
        }
        state.offsetA.value = Offset(
            x = (parentSize.width - starSize.width) / 2F,
            y = when {
                // For a parent 2000 px high with a 100 px star, y = 0.8 * 2000 - 100 = 1500.
                parentSize.height > 2400 -> 0.75F
                else -> 0.8F
            } * parentSize.height - starSize.height,
        )
        state.offsetB.value = state.padding
        // With a 100 px star and a 700 px container, this starts at 50 - 350 = -300 before sliding
        // to -400.
        state.offsetY.value = starSize.height / 2F - containerSize.height / 2F
        state.progress.value = 0F
        state.visible.value = true

        if (!enableAnimation) {
            state.progress.value = 0F
            stars.forEach { it.visible.value = false }
            return
        }

        // Wait until the animation is allowed to become visible.
        if (!visible.value) {
            // Suspends until visible becomes true.
            snapshotFlow { visible.value }.first { it }
        }

        // coroutineScope waits for its launched children, and the star loops below never end, so
        // animate returns only through cancellation.
        coroutineScope {
            animate(
                initialValue = 60F,
                targetValue = 360F,
                animationSpec = tween(durationMillis = 500, easing = FastOutLinearInEasing),
            ) { value, _ ->
                state.progress.value = value
            }
            // Progress is reset once the sweep ends.
            state.progress.value = 0F

            animate(
                initialValue = state.offsetY.value,
                targetValue = -containerSize.height * 4F / 7F,
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            ) { value, _ ->
                state.offsetY.value = value
            }

            if (playIntro) {
                var introCollided = false
                animateStar(
                    stars.first(),
                    true,
                    state,
                    starSize,
                    containerSize,
                    onAnimationFinished,
                ) {
                    introCollided = true
                    onLastStarCollided()
                    onFirstStarCollided()
                }
                // onLastStarCollided still runs once if the intro pass ends without a collision.
                if (!introCollided) {
                    onLastStarCollided()
                }
            }

            // Every star keeps repeating its own animation until the scope is cancelled.
            stars.forEach { star ->
                val onCollide: () -> Unit = if (star === stars.first()) {
                    onFirstStarCollided
                } else {
                    { starCollided.value = true }
                }
                // Each star gets its own child coroutine, so the stars repeat independently and in
                // parallel.
                launch {
                    while (true) {
                        animateStar(
                            star,
                            false,
                            state,
                            starSize,
                            containerSize,
                            onAnimationFinished,
                            onCollide,
                        )
                    }
                }
            }
        }
    }
}
