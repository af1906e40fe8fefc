/*
 * Draws the recording controls in Compose: an arrow indicator on a Canvas and a round banner
 * button, both driven by a shared SliderState. The arrow's target offset is derived from that
 * state and animated with shrinkSpec before the drawer uses it. The banner derives shadow
 * visibility from selection and state, and crossfades its content when selection changes.
 * drawArrowPath rebuilds one remembered Path on every draw.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object RecordingIndicator {
	val indicatorWidth = 7.5.dp
	val indicatorStrokeOffset = 2.5.dp
	val arrowBaseWidth = 10.dp
	val arrowHeight = 5.dp
	/**
	 * Also serves as the banner's shadow elevation and as the elevation passed to the overlay
	 * tint.
	 */
	val indicatorInset = 6.dp
	val indicatorShape: RoundedCornerShape = CircleShape
	val shrinkSpec: TweenSpec<Float> = tween(
		durationMillis = 300,
		easing = FastOutLinearInEasing,
	)

	@Composable
	fun showAnimatedIndicator(
		transitionState: SliderState,
		color: Color,
		modifier: Modifier
	) {
		// Created once and reused by every draw, because drawArrowPath resets and rebuilds it each
		// time.
		val arrowPath: Path = remember { Path().apply { fillType = PathFillType.EvenOdd } }

		// derivedStateOf lets readers react only when the computed value changes; it is rebuilt
		// only for a new state object.
		val targetOffset: State<Float> = remember(transitionState) {
			derivedStateOf(SliderStateReader(transitionState, 1))
		}

		// Eases toward the target over 300 ms with FastOutLinearIn, so the arrow glides rather
		// than jumps.
		val animatedOffset: State<Float> = animateFloatAsState(
			targetValue = targetOffset.value,
			animationSpec = shrinkSpec
		)

		val semanticsProperties = remember { IndicatorSemantics() }

		// Keyed on every captured value, so the draw callback is rebuilt whenever any of them
		// changes.
		val drawArrow = remember(transitionState, animatedOffset, color, arrowPath) {
			IndicatorArrowDrawer(transitionState, animatedOffset, color, arrowPath)
		}

		Canvas(
			modifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
			onDraw = drawArrow
		)
	}

	@Composable
	fun showRecordingBanner(
		selected: Boolean,
		transitionState: SliderState,
		modifier: Modifier,
		backgroundColor: Color = MaterialTheme.colors.surface,
		contentColor: Color = contentColorFor(backgroundColor)
	) {
		val shadowVisible: State<Boolean> = remember(selected, transitionState) {
			derivedStateOf(ShadowVisibility(selected, transitionState))
		}

		// Tint the background with the elevation overlay when one is provided
		val surfaceColor: Color = LocalElevationOverlay.current?.apply(backgroundColor, indicatorInset) ?: backgroundColor

		// The shadow exists only while the derived flag is true; otherwise elevation is 0 dp.
		val elevation = if (shadowVisible.value) indicatorInset else 0.dp

		// Modifier order matters: the bounds are reported before the shadow clips to the circle,
		// and the background is painted inside that clip.
		Box(
			modifier = modifier
				.size(40.dp)
				.clearAndSetSemantics(ButtonSemantics(1))
				.onGloballyPositioned(SliderBoundsUpdater(transitionState))
				.shadow(elevation, indicatorShape, clip = true)
				.background(surfaceColor, indicatorShape)
		) {
			// Swaps the banner content with a 100 ms fade whenever selection flips.
			Crossfade(
				targetState = selected,
				animationSpec = tween(100)
			) { isSelected ->
				RecordingBannerContent(isSelected, contentColor, transitionState)
			}
		}
	}

	// Builds a downward triangle over the top of the bounds and draws it rotated around the center
	fun drawArrowPath(
		drawScope: DrawScope,
		path: Path,
		bounds: Rect,
		color: Color,
		alpha: Float,
		transform: ArrowTransform
	) {
		with(drawScope) {
			// Clears segments left from the previous draw, since the same Path is passed in every
			// time.
			path.reset()
			path.moveTo(0f, 0f)
			val scale = transform.scale
			path.lineTo(arrowBaseWidth.toPx() * scale, 0f)
			path.lineTo(arrowBaseWidth.toPx() * scale / 2f, arrowHeight.toPx() * scale)
			// Centers the triangle horizontally: with 40 px square bounds and a 10 px base, radius
			// is 20 and halfBase is 5, so x = left + 15.
			val radius = minOf(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2f
			val halfBase = arrowBaseWidth.toPx() * scale / 2f
			val x = bounds.topLeft.x + radius - halfBase
			// Places the triangle half the stroke offset below the top edge of the bounds.
			val y = indicatorStrokeOffset.toPx() / 2f + bounds.topLeft.y
			path.translate(Offset(x, y))
			path.close()
			// rotate pivots on the draw area's center by default, so the arrow swings around the
			// canvas center.
			rotate(degrees = transform.rotation) {
				drawPath(
					path = path,
					color = color,
					alpha = alpha
				)
			}
		}
	}
}
