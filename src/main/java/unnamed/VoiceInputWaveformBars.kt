/*
 * Draws a live voice waveform as a row of 80 rounded bars on a Canvas. Each new amplitude list
 * becomes a target array, and the bars animate from where they currently stand toward it.
 * FloatArrayPair holds the start (primary) and target (secondary) arrays, and barProgress blends
 * between them. The draw lambda reads both on every frame and smooths each bar with its
 * neighbours.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * curveScale multiplies each level before clamping to 0..1, and curveAlpha sets bar opacity.
 */
@Composable
fun VoiceInputWaveformBars(
    voiceAmplitudeChanged: List<Float>,
    stateView: Modifier,
    mute: Color,
    curveScale: Float,
    curveAlpha: Float = 1f,
    minHeaderH: Boolean = false,
) {
    // Starts at 1 so the initial target shows fully; each update snaps it to 0 and animates back
    // to 1.
    val barProgress = remember {
        Animatable(initialValue = 1f)
    }
    val barsState = remember {
        val initialSamples = voiceAmplitudeChanged.toBarSamples()
        mutableStateOf(
            FloatArrayPair(
                primaryValues = initialSamples,
                secondaryValues = initialSamples,
            )
        )
    }
    LaunchedEffect(voiceAmplitudeChanged) {
        // Freezes the bars where they stand now, so an update that arrives mid-animation continues
        // from the visible position instead of jumping.
        val previousBars = barsState.value
        val nodeGraph = FloatArray(voiceInputBarSampleCount) { index ->
            val previousValue = previousBars.primaryValues[index]
            previousValue + ((previousBars.secondaryValues[index] - previousValue) * barProgress.value)
        }
        // Reset before the new pair is published, so the new start array is drawn at progress 0
        // rather than at the old progress.
        barProgress.snapTo(0f)
        barsState.value = FloatArrayPair(
            primaryValues = nodeGraph,
            secondaryValues = voiceAmplitudeChanged.toBarSamples(),
        )
        barProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = voiceInputWaveformAnimationDurationMs,
                easing = xef.c,
            ),
        )
    }
    // barsState is read inside the lambda rather than used as a key, so new arrays redraw without
    // rebuilding the lambda.
    val drawBars = remember<DrawScope.() -> Unit>(curveScale, curveAlpha, mute, barProgress, minHeaderH) {
        {
            // With minHeaderH, every bar fills the full height; otherwise a silent bar still gets
            // 24% of it.
            val minHeight = if (minHeaderH) 1f else 0.24f
            // 按整张 Canvas 宽度拆分固定数量的竖条。
            val barSlotWidth = size.width / voiceInputBarSampleCount
            // For example, a 400px canvas at density 1 gives 5px slots with a 1.5px gap, leaving
            // 3.5px bars.
            val columnPadding = (barSlotWidth * 0.2f).coerceAtLeast(1.5f.dp.toPx())
            val barThickness = (barSlotWidth - columnPadding).coerceAtLeast(2.dp.toPx())
            val collaborationUi = barThickness / 2f

            for (index in 0 until voiceInputBarSampleCount) {
                val waveLengthPx = barsState.value.smoothedLevel(
                    progress = barProgress.value,
                    lineWidth = curveScale,
                    index = index,
                )

                val centerX = (barSlotWidth * index) + (barSlotWidth / 2f)
                // Maps a level of 0..1 onto minHeight..1 of the height, then subtracts the gap;
                // for example, level 0.5 gives 0.62 × height − padding.
                val barHeight = (minHeight + (waveLengthPx * (1f - minHeight)))
                    .coerceIn(0f, 1f)
                    .times(size.height)
                    .minus(columnPadding)
                    .coerceAtLeast(0f)

                if (barHeight <= 0f) continue

                val barTop = (size.height - barHeight) / 2f
                drawRoundRect(
                    brush = SolidColor(mute),
                    topLeft = Offset(
                        x = centerX - (barThickness / 2f),
                        y = barTop,
                    ),
                    size = Size(
                        width = barThickness,
                        height = barHeight,
                    ),
                    cornerRadius = CornerRadius(collaborationUi, collaborationUi),
                    alpha = curveAlpha,
                )
            }
        }
    }
    Canvas(modifier = stateView, onDraw = drawBars)
}

/**
 * Right-aligns the list onto 80 slots: with only 3 values, slots 77 to 79 are filled and the
 * earlier slots are 0; with more than 80 values, only the newest 80 are kept.
 */
fun List<Float>.toBarSamples(): FloatArray = FloatArray(voiceInputBarSampleCount) { index ->
    getOrNull(size - voiceInputBarSampleCount + index)
        ?.coerceIn(0f, 1f)
        ?: 0f
}

/**
 * Indices outside 0..79 read as 0; any other index blends start and target by progress, scales the
 * result and clamps it to 0..1.
 */
fun FloatArrayPair.sampleLevel(
    progress: Float,
    lineWidth: Float,
    index: Int,
): Float {
    if (index !in 0 until voiceInputBarSampleCount) {
        return 0f
    }
    val previousValue = primaryValues[index]
    val interpolated = previousValue + ((secondaryValues[index] - previousValue) * progress)
    return (interpolated * lineWidth).coerceIn(0f, 1f)
}

/**
 * Weights a bar 1-2-1 with its neighbours: bar 0's left neighbour reads as 0, and the last bar
 * counts itself as its own right neighbour.
 */
fun FloatArrayPair.smoothedLevel(
    progress: Float,
    lineWidth: Float,
    index: Int,
): Float {
    if (index !in 0 until voiceInputBarSampleCount) {
        return 0f
    }
    val previous = sampleLevel(
        progress = progress,
        lineWidth = lineWidth,
        index = index - 1,
    )
    val current = sampleLevel(
        progress = progress,
        lineWidth = lineWidth,
        index = index,
    )
    val next = sampleLevel(
        progress = progress,
        lineWidth = lineWidth,
        index = (index + 1).coerceAtMost(voiceInputBarSampleCount - 1),
    )
    // For example, neighbours 0.2, 0.6 and 0.4 give (0.2 + 1.2 + 0.4) / 4 = 0.45.
    return (previous + (current * 2f) + next) / 4f
}

/**
 * Sets the bar count and the length of every sample array used here.
 */
internal const val voiceInputBarSampleCount = 80
private const val voiceInputWaveformAnimationDurationMs = 60
