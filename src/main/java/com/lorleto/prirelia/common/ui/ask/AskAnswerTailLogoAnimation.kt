/*
 * Drives a Lottie logo from a loading flag: while loading it shows the logo and loops it, resuming
 * where it stopped, and once loading ends it finishes a visible run or snaps to the end, then
 * hides it.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

private suspend fun AskAnswerTailLogoAnimation(
    isLoading: Boolean,
    progress: LottieAnimatable,
    composition: LottieCompositionResult,
    showAnimation: MutableState<Boolean>,
) {
    val loadedComposition = composition.value

    // Nothing is shown, animated or hidden until the composition has loaded.
    if (loadedComposition == null) {
        return;
    }

    if (isLoading) {
        // Restart from the beginning once a previous run has finished
        val prevLoadProgress = if (progress.progress >= 1f) {
            0f
        } else {
            progress.progress
        }

        showAnimation.value = true

        // Continuing the previous animate only above zero, e.g. resuming a loop from 0.3.
        progress.animate(
            loadedComposition,
            iterations = LottieConstants.IterateForever,
            initialProgress = prevLoadProgress,
            continueFromPreviousAnimate = prevLoadProgress > 0f,
        )
    } else {
        // Example: loading stops at 0.4 while shown, so it plays 0.4 to 1 once; at 1, or never
        // shown, it snaps to the end.
        if (showAnimation.value && progress.progress < 1f) {
            progress.animate(
                loadedComposition,
                iterations = 1,
                initialProgress = progress.progress,
                continueFromPreviousAnimate = false,
            )
        } else {
            progress.snapTo(
                loadedComposition,
                1f
            )
        }

        showAnimation.value = false
    }
}
