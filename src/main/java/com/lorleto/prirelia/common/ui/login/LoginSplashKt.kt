/*
 * Draws a splash in which stars fall through a measured box while the user drags a catcher image,
 * with a lid image above it that can be pulled up, into their path. ShowSplash loads the bitmaps
 * through loadBitmapPainter and sizes them with ObserveDrag. It keeps the box size, the catcher
 * position and the lid lift in one IntroduceState: the drag handlers write it and animateStar
 * reads it on every tick for its overlap test. One animateStar coroutine runs per star, and a hit
 * hides the star, fires a vibration and a white flash through onUnlock, then calls that star's
 * callback. DragArea lays invisible touch boxes over the catcher and the lid.
 */
package com.lorleto.prirelia.common.ui.login

import android.content.Context
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.lorleto.prirelia.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import com.lorleto.prirelia.common.ui.login.IntroduceAnimationCoroutine
import unnamed.IntroduceState

/**
 * The scene is drawn only while IntroduceState.isStarDown is true. Sizes are kept in pixels and
 * turned into dp by dividing by density at each draw. bgAlpha is read through rememberUpdatedState
 * and is not an effect key, so changing it alone does not restart the star falls; only its value
 * when the effect starts counts.
 */
@Composable
fun ShowSplash(
    showStars: Boolean,
    showSplash: Boolean,
    onFinish: () -> Unit,
    offsetListener: () -> Unit,
    onAnimationEnd: () -> Unit,
    modifier: Modifier,
    bgAlpha: Boolean,
) {
    val composableContext = LocalContext.current
    val density = LocalDensity.current.density
    val view = LocalView.current
    val animScope = rememberCoroutineScope()
    // Each painter is remembered per context and resource, so the stars list keyed on the star
    // painters is built once unless the context changes.
    val pressedImage = composableContext.loadBitmapPainter(R.drawable.intro_catcher)

    val unpressedImage = composableContext.loadBitmapPainter(R.drawable.intro_catcher_lid)

    val starUnpressedImage = composableContext.loadBitmapPainter(R.drawable.intro_star)

    val starPressedImage = composableContext.loadBitmapPainter(R.drawable.intro_star_small)

    var animSplash = remember { IntroduceState() }

    val alphaAnim = remember { Animatable(0F) }

    val bgAlphaState = rememberUpdatedState(bgAlpha)

    val onAnimationEndState = rememberUpdatedState(onAnimationEnd)

    // Entry 0 uses the large star bitmap and the other four use the small one; index 0 is the star
    // given the special first fall when showStars is true.
    val stars = remember(starUnpressedImage, starPressedImage) {
        mutableStateListOf(
            IntroduceStar(starUnpressedImage),
            IntroduceStar(starPressedImage),
            IntroduceStar(starPressedImage),
            IntroduceStar(starPressedImage),
            IntroduceStar(starPressedImage),
        )
    }

    // If a bitmap reports no finite positive size, the fallback is a 115dp square in pixels, e.g.
    // 115 × 2.75 = 316.25 px at density 2.75.
    val splashSize = ObserveDrag(
        pressedSize = pressedImage.intrinsicSize,
        scaleSize = 115F * density
    )
    val unpressedSize = ObserveDrag(
        pressedSize = unpressedImage.intrinsicSize,
        scaleSize = 115F * density
    )

    // 星星被接住时：播放震动效果和闪光动画
    val onUnlock: () -> Unit = remember(animScope, alphaAnim, view) {
        {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            animScope.launch {
                // Snapping to 1 first restarts the flash at full brightness even if an earlier
                // flash is still fading.
                alphaAnim.snapTo(1F)
                alphaAnim.animateTo(0F)
            }
        }
    }

    // Once the box is measured: the catcher's and the lid's places, and the catcher shows (the
    // animation body with its own star loops off: the effect below drops the stars).
    LaunchedEffect(animSplash.size, splashSize, unpressedSize, stars) {
        IntroduceAnimationCoroutine(
            animSplash, stars, splashSize, unpressedSize, enableAnimation = false, visible = mutableStateOf(true),
            playIntro = showStars, onAnimationFinished = onUnlock, onLastStarCollided = onAnimationEnd,
            onFirstStarCollided = onFinish, starCollided = mutableStateOf(false),
        ).animate()
    }

    LaunchedEffect(showStars, animSplash.size, density, splashSize, unpressedSize, stars) {
        // When bgAlpha was false at the effect's start, no star falls and the end callback below
        // is skipped as well.
        if (!bgAlphaState.value) return@LaunchedEffect
        // coroutineScope suspends until every star coroutine has returned, by a hit or by reaching
        // the bottom, so the end callback runs only after the last fall.
        coroutineScope {
            stars.forEachIndexed { index, star ->
                launch {
                    // Only star 0 gets onFinish, and it gets the centred accelerating fall only
                    // when showStars is true; the other stars report through offsetListener.
                    animateStar(
                        star = star,
                        isFirst = index == 0 && showStars,
                        animSplash = animSplash,
                        containerSize = splashSize,
                        unpressedSize = unpressedSize,
                        onUnlock = onUnlock,
                        onFinish = if (index == 0) onFinish else offsetListener
                    )
                }
            }
        }
        if (showSplash) {
            // Read through the updated state so the latest onAnimationEnd lambda runs, even though
            // it is not an effect key.
            onAnimationEndState.value.invoke()
        }
    }

    // This measured size sets the fall range and spawn spread in animateStar and the clamp bounds
    // for dragging the catcher.
    Box(modifier = modifier.onSizeChanged { animSplash.size = it }) {
        if (animSplash.isStarDown.value) {
            // 下落中的星星
            stars.forEach { star ->
                if (star.isVisible.value) {
                    Image(
                        painter = star.painter,
                        contentDescription = null,
                        modifier = Modifier
                            .offset { IntOffset(star.x.value.roundToInt(), star.y.value.roundToInt()) }
                            .size((star.width.value / density).dp, (star.height.value / density).dp)
                            .graphicsLayer { rotationZ = star.rotation.value }
                    )
                }
            }

            // Read once so the flash, the catcher and its touch area share one top-left in this
            // composition. The flash canvas starts at this point too, so its extra 60dp extends to
            // the right and below.
            val offset = animSplash.offset
            // 闪光层，比图片大60dp
            Canvas(
                modifier = Modifier
                    .offset { offset.round() }
                    .size((splashSize.width / density + 60F).dp, (splashSize.height / density + 60F).dp),
                onDraw = { drawCircle(color = Color.White, alpha = alphaAnim.value) }
            )

            // 上层图片水平居中于下层图片，并随 dropOffsetY 上下移动
            val unpressedOffset = Offset(
                (splashSize.width - unpressedSize.width) / 2F + offset.x,
                animSplash.dropOffsetY.value + offset.y
            )
            // The lid turns with its lift, dropOffsetY / 10 degrees: at dropOffsetY = -230 px it
            // is rotated -23 degrees.
            Image(
                painter = unpressedImage,
                contentDescription = null,
                modifier = Modifier
                    .offset { unpressedOffset.round() }
                    .size((unpressedSize.width / density).dp, (unpressedSize.height / density).dp)
                    .graphicsLayer { rotationZ = animSplash.dropOffsetY.value / 10F }
            )
            Image(
                painter = pressedImage,
                contentDescription = null,
                modifier = Modifier
                    .offset { offset.round() }
                    .size((splashSize.width / density).dp, (splashSize.height / density).dp)
                    .graphicsLayer { alpha = if (animSplash.isStarDown.value) 1F else 0F }
            )

            // The catcher's top-left is clamped inside the box, e.g. a 1080 px wide box and a 230
            // px catcher allow x from 0 to 850. max(…, 0) keeps the range valid when the catcher
            // is larger than the box. Releasing the catcher also animates the lid back to 0.
            DragArea(
                offset = offset,
                size = splashSize,
                density = density,
                enabled = showStars,
                onDrag = { dragAmount ->
                    animSplash.offset = Offset(
                        (animSplash.offset.x + dragAmount.x)
                            .coerceIn(0F, max(animSplash.size.width - splashSize.width, 0F)),
                        (animSplash.offset.y + dragAmount.y)
                            .coerceIn(0F, max(animSplash.size.height - splashSize.height, 0F))
                    )
                },
                onDragEnd = {
                    animScope.launch {
                        animate(animSplash.dropOffsetY.value, 0F) { value, _ ->
                            animSplash.dropOffsetY.value = value
                        }
                    }
                }
            )
            // The lid moves only vertically, from resting at 0 up to a lift of the full catcher
            // height, and it animates back to 0 when released.
            DragArea(
                offset = unpressedOffset,
                size = unpressedSize,
                density = density,
                enabled = showStars,
                onDrag = { dragAmount ->
                    animSplash.dropOffsetY.value =
                        (animSplash.dropOffsetY.value + dragAmount.y).coerceIn(-splashSize.height, 0F)
                },
                onDragEnd = {
                    animScope.launch {
                        animate(animSplash.dropOffsetY.value, 0F) { value, _ ->
                            animSplash.dropOffsetY.value = value
                        }
                    }
                }
            )
        }
    }
}

/**
 * Places an invisible box of the given pixel size at offset and forwards drag deltas. pointerInput
 * is keyed on enabled, so the detector restarts when enabled flips. While disabled, isDragging
 * stays false and deltas are dropped, but onDragEnd still runs when a drag ends.
 */
@Composable
fun DragArea(
    offset: Offset,
    size: Size,
    density: Float,
    enabled: Boolean,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit
) {
    val isDragging = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .offset { offset.round() }
            .size((size.width / density).dp, (size.height / density).dp)
            .pointerInput(enabled) {
                detectDragGestures(
                    onDragStart = { isDragging.value = enabled },
                    onDragEnd = {
                        onDragEnd.invoke()
                        isDragging.value = false
                    },
                    onDragCancel = { isDragging.value = false },
                    onDrag = { _, dragAmount ->
                        if (isDragging.value) {
                            onDrag.invoke(dragAmount)
                        }
                    }
                )
            }
    )
}

// 星星下落动画，碰到下层或上层图片时隐藏星星并回调
suspend fun animateStar(
    star: IntroduceStar,
    isFirst: Boolean,
    animSplash: IntroduceState,
    containerSize: Size,
    unpressedSize: Size,
    onUnlock: () -> Unit,
    onFinish: () -> Unit
) {
    val random = animSplash.random
    // Unlike the catcher's fallback, the 48 px fallback here is not scaled by density.
    val starSize = ObserveDrag(star.painter.intrinsicSize, 48F)
    if (isFirst) {
        // 第一颗星星从顶部正中落下
        star.x.value = (animSplash.size.width.toFloat() - starSize.width) / 2F
        star.y.value = -starSize.height
        star.width.value = starSize.width
        star.height.value = starSize.height
        star.duration.value = 800
    } else {
        // Scale runs from 0.50 to 1.00 in steps of 0.01, because nextInt excludes its upper bound.
        val scale = random.nextInt(50, 101) / 100F
        star.width.value = starSize.width * scale
        star.height.value = starSize.height * scale
        // x spans 0 to box width minus star width: with a 1080 px box and a 36 px star, nextInt(0,
        // 1045) gives 0..1044. The floor of 10 keeps the bound positive when the box is narrower
        // than the star.
        star.x.value = random.nextInt(
            0,
            max(animSplash.size.width - star.width.value.toInt() + 1, 10)
        ).toFloat()
        // Starts one to two unscaled star heights above the top, so the stars enter staggered.
        star.y.value = -random.nextInt(starSize.height.toInt(), starSize.height.toInt() * 2 + 1).toFloat()
        // 5000 to 15999 ms, so the duration is never zero and the progress division below is
        // defined.
        star.duration.value = random.nextLong(5000L, 16000L).toInt()
    }
    // Hit and visibility are reset so a restarted effect can reuse the same star objects.
    star.rotation.value = random.nextInt(0, 91).toFloat()
    star.isHit.value = false
    star.isVisible.value = true
    val startY = star.y.value
    // The fall ends when the star's top reaches the box's bottom edge, just out of view.
    val endY = animSplash.size.height.toFloat()
    val startTime = SystemClock.uptimeMillis()
    while (true) {
        // Time comes from uptimeMillis, not the frame clock, so a late tick moves the star further
        // in one step rather than slowing the fall.
        val progress = ((SystemClock.uptimeMillis() - startTime).toFloat() / star.duration.value)
            .coerceIn(0F, 1F)
        // The first star eases in with progress squared: with startY = -48, endY = 2000 and half
        // the time gone, y = -48 + 2048 × 0.25 = 464, against 976 for a linear fall.
        star.y.value = (endY - startY) * (if (isFirst) progress * progress else progress) + startY
        if (!star.isHit.value) {
            // Rebuilt from the live offset on every tick, so moving the catcher during a fall
            // changes the test.
            val splashRect = Rect(animSplash.offset, containerSize)
            // Axis-aligned overlap with strict inequalities, so edges that only touch do not count
            // as a hit.
            var hit = star.x.value < splashRect.right &&
                star.x.value + star.width.value > splashRect.left &&
                star.y.value < splashRect.bottom &&
                star.y.value + star.height.value > splashRect.top
            if (!hit) {
                // Same place as unpressedOffset in ShowSplash, so a raised lid can hit stars above
                // the catcher.
                val unpressedRect = Rect(
                    Offset(
                        (containerSize.width - unpressedSize.width) / 2F + animSplash.offset.x,
                        animSplash.dropOffsetY.value + animSplash.offset.y
                    ),
                    unpressedSize
                )
                hit = star.x.value < unpressedRect.right &&
                    star.x.value + star.width.value > unpressedRect.left &&
                    star.y.value < unpressedRect.bottom &&
                    star.y.value + star.height.value > unpressedRect.top
            }
            if (hit) {
                star.isHit.value = true
                star.isVisible.value = false
                // The flash and vibration fire before the star's own callback. The return then
                // ends this coroutine, so each star hits at most once.
                onUnlock.invoke()
                onFinish.invoke()
                return
            }
        }
        // coerceIn returns exactly 1F once the duration has passed, so a star that was never hit
        // stops here.
        if (progress == 1F) {
            return
        }
        // Roughly 60 position updates and hit checks per second.
        delay(16L)
    }
}

// 尺寸无效（非有限值或不大于0）时使用 scaleSize 作为宽高
fun ObserveDrag(
    pressedSize: Size,
    scaleSize: Float
): Size {
    // abs(v) <= Float.MAX_VALUE is false for infinities and NaN, so Size.Unspecified also falls
    // through to the square.
    if (abs(pressedSize.width) <= Float.MAX_VALUE &&
        abs(pressedSize.height) <= Float.MAX_VALUE &&
        pressedSize.width > 0F &&
        pressedSize.height > 0F
    ) {
        return pressedSize
    }
    return Size(scaleSize, scaleSize)
}

/**
 * Remembered per context and resource, so the bitmap is built once for this call site rather than
 * on each recomposition.
 */
@Composable
fun Context.loadBitmapPainter(res: Int): BitmapPainter =
    remember(this, res) {
        val drawable = requireNotNull(ContextCompat.getDrawable(this, res))
        // requireNotNull throws IllegalArgumentException when the resource yields no drawable, and
        // toBitmap draws the drawable at its intrinsic size.
        BitmapPainter(drawable.toBitmap().asImageBitmap())
    }
