/*
 * Draws an animated recording control in Compose from a ring, an optional cluster of spinning dots
 * and a recording button whose color follows the phase. RecordingAnimation keys a coroutine effect
 * on SpinnerPhase, which drives a shared WavyOutline and a fade Animatable. The composition reads
 * those values when it draws the ring through SpinningRing. In phase None an IdleSpinner with its
 * own WavyOutline replaces the shared ring. RecordingDots runs independent coroutine loops for its
 * fade-in, per-dot spin and center motion.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Four corner dots each spin forever at their own speed. The center image shrinks and turns once,
 * then keeps spinning backward. All state is remembered, so the motion restarts only when this
 * composable re-enters composition.
 */
@Composable
fun RecordingDots(modifier: Modifier, color: Color) {
    val alpha = remember { Animatable(0f) }
    val centerScale = remember { Animatable(1f) }
    val centerRotation = remember { Animatable(0f) }
    val dotRotations = remember {
        List(4) { Animatable(0f) }
    }
    // Each dot spins at its own random speed: 4 to 16 seconds per turn
    val dotDurations = remember { List(4) { Random.nextInt(4, 17) * 1000 } }
    // Keyed on Unit, so it runs once per entry into composition, and its endless loops are
    // cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        // Alpha starts at 0, so nothing shows for the first 250 ms; after that it fades in over
        // the next 250 ms.
        delay(250L)
        launch {
            alpha.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 250, easing = LinearEasing)
            )
        }
        dotRotations.forEachIndexed { index, rotation ->
            launch {
                // Each turn targets the current value plus 360, so the value keeps growing (1080
                // after three turns). rotationZ draws that the same as 0.
                while (true) {
                    rotation.animateTo(
                        targetValue = rotation.value + 360f,
                        animationSpec = tween(
                            durationMillis = dotDurations[index],
                            easing = LinearEasing
                        )
                    )
                }
            }
        }
        // Scale to 0.84 and rotation to -60 run in parallel for one second. awaitAll holds back
        // the endless loop below until both finish.
        listOf(
            async {
                centerScale.animateTo(
                    targetValue = 0.84f,
                    animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
                )
            },
            async {
                centerRotation.animateTo(
                    targetValue = -60f,
                    animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
                )
            }
        ).awaitAll()
        // Continues counterclockwise from -60, to -420, then -780, one full turn every 2 s.
        while (true) {
            centerRotation.animateTo(
                centerRotation.value - 360f,
                animationSpec = tween(
                    durationMillis = 2000,
                    easing = LinearEasing
                )
            )
        }
    }
    // The alpha is applied to the whole Box, so the corner dots and the center fade in together.
    Box(modifier = modifier.alpha(alpha.value), contentAlignment = Alignment.Center) {
        // List order fixes which rotation and duration each drawable uses; for example, the
        // bottom-left dot takes index 0.
        listOf(
            R.drawable.recording_dot_bl,
            R.drawable.recording_dot_br,
            R.drawable.recording_dot_tr,
            R.drawable.recording_dot_tl
        ).forEachIndexed { index, id ->
            Image(
                painter = painterResource(id),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .graphicsLayer { rotationZ = dotRotations[index].value },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color)
            )
        }
        // Drawn last, so it sits on top of the dots. fillMaxSize takes a fraction, so a
        // centerScale of 0.84 gives 84% of the box.
        Image(
            painter = painterResource(R.drawable.recording_dot_center),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(centerScale.value)
                .padding(16.dp)
                .graphicsLayer { rotationZ = centerRotation.value },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color)
        )
    }
}

/**
 * Passes step straight to drawContent, so a new step value recomposes the Canvas.
 */
@Composable
fun SpinningRing(
    modifier: Modifier,
    wavyOutline: WavyOutline,
    color: Color,
    step: Int,
    idle: Boolean = false,
) {
    Canvas(modifier = modifier) {
        drawContent(wavyOutline, color, idle, step)
    }
}

@Composable
fun RecordingAnimation(
    modifier: Modifier,
    enabled: Boolean,
    color: Color,
    phase: SpinnerPhase,
    contentColor: Color,
    audioLevel: AudioLevelState,
) {
    // Starts opaque; None and FadingOut fade it to 0, and the ring phases snap it back to 1.
    val fadeAlpha = remember { Animatable(1f) }
    // Lets the effect read the newest audio level without restarting, because the effect is keyed
    // only on phase.
    val latestAudioLevel = rememberUpdatedState(audioLevel)
    val wavyOutline = remember { WavyOutline() }
    val step = remember { mutableIntStateOf(0) }
    // Set on every recomposition from the system-wide animator setting, so turning animations off
    // is picked up on the next pass.
    wavyOutline.still = !ValueAnimator.areAnimatorsEnabled()
    // A new phase cancels the running block, including any awaits still pending in None or
    // FadingOut.
    LaunchedEffect(phase) {
        when (phase) {
            SpinnerPhase.None -> {
                wavyOutline.setActive(false, step.intValue)
                wavyOutline.ensureAnimationSpec(ensureTarget = AnimationSpec.NONE, latestAudioLevel.value, 0.0f)
                // Only a running animator is awaited, together with a 400 ms fade; afterwards its
                // listeners are detached and it is cancelled. A stopped or missing animator goes
                // straight to reset.
                wavyOutline.animator?.takeIf { animator ->
                    animator.isRunning
                }?.let { valueAnimator ->
                    awaitAll(
                        async { valueAnimator.awaitEnd() },
                        async {
                            fadeAlpha.animateTo(
                                targetValue = 0.0f,
                                animationSpec = tween(
                                    durationMillis = 400,
                                    easing = LinearEasing
                                )
                            )
                        }
                    )
                    valueAnimator.removeAllUpdateListeners()
                    valueAnimator.cancel()
                }
                wavyOutline.reset()
            }

            // All three phases drive the ring the same way; they differ only in button color and
            // whether the dots show.
            SpinnerPhase.Rotating, SpinnerPhase.Paused, SpinnerPhase.Transforming -> {
                wavyOutline.ensureAnimationSpec(
                    ensureTarget = AnimationSpec.ROTATING,
                    latestAudioLevel.value,
                    0.0f
                )
                // The existing spec is handed over only when an animator already exists.
                wavyOutline.animator.let { animator ->
                    if (animator == null) {
                        wavyOutline.setActive(true, step.intValue)
                    } else {
                        wavyOutline.setActive(true, step.intValue, wavyOutline.spec)
                    }
                }
                // Snapped rather than animated, so the ring is fully opaque at once, even after a
                // fade-out.
                fadeAlpha.snapTo(1.0f)
            }

            SpinnerPhase.FadingOut -> {
                // Relies on a spec left by an earlier phase; if there is none, error throws
                // IllegalStateException.
                wavyOutline.ensureAnimationSpec(
                    ensureTarget = wavyOutline.spec ?: error("No animation spec"),
                    latestAudioLevel.value,
                    0.0f
                )
                wavyOutline.setActive(false, step.intValue, wavyOutline.spec)
                // With no animator, the first async finishes at once, so only the 350 ms fade is
                // awaited.
                awaitAll(
                    async { wavyOutline.animator?.awaitEnd() },
                    async {
                        fadeAlpha.animateTo(
                            targetValue = 0.0f,
                            animationSpec = tween(
                                durationMillis = 350,
                                easing = LinearEasing
                            )
                        )
                    }
                )
            }
        }
    }
    Box(
        modifier = modifier.fillMaxSize().animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // In None the shared outline is not drawn at all; the idle ring stands in for it.
        if (phase != SpinnerPhase.None) {
            SpinningRing(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(fadeAlpha.value),
                wavyOutline = wavyOutline,
                color = color,
                step = step.intValue
            )
        } else {
            IdleSpinner(
                modifier = Modifier.fillMaxSize(),
                color = color
            )
        }
        if (phase == SpinnerPhase.Transforming) {
            RecordingDots(
                modifier = Modifier.fillMaxSize(),
                color = color
            )
        }
        // Animates between the paused and active colors whenever the phase enters or leaves
        // Paused.
        val buttonColor = animateColorAsState(
            if (phase == SpinnerPhase.Paused) {
                colorResource(R.color.recording_button_paused)
            } else {
                colorResource(R.color.recording_button_active)
            }
        )
        ConstraintLayout(modifier = Modifier) {
            RecordingButton(
                enabled = enabled,
                phase = phase,
                backgroundColor = buttonColor.value,
                contentColor = contentColor
            )
        }
    }
}

/**
 * Uses a separate remembered WavyOutline with step fixed at 0 and idle set, so it never shares
 * state with the recording ring.
 */
@Composable
fun IdleSpinner(modifier: Modifier, color: Color) {
    val wavyOutline = remember { WavyOutline() }
    SpinningRing(modifier, wavyOutline, color, 0, true)
}
