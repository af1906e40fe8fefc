/*
 * Composables that render pager pages, a zoom overlay and per-item visibility, plus a helper that
 * fits an image size into a container. PageContainer hosts ImagePager and binds the page and
 * interaction providers to the shared pagerState. It stacks ContentSlot over the pager only while
 * a gesture is active and the scale animation is away from 1f. AnimatedItem reads the same kind of
 * flags from PreviewerState to set each item's visibility. ContentWrapper fades whatever it wraps
 * by the state's alpha animation value.
 */
@file:JvmName("PageTransitionKt")

package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

/**
 * 页面过渡动画统一速度 (ms)
 */
val pageTweenSpec = tween<Float>(durationMillis = 400)

/**
 * Composable that renders the content of a single pager item page.
 *
 * @param i The item index in the pager
 * @param pagerState The shared pager state
 */
@Composable
fun PageItem(
    i: Int,
    pagerState: ImagePagerState
) {
    val density = LocalDensity.current
    val pagerItem = pagerState.itemAt(i)

    // 内容层：始终渲染
    ThemedContent(modifier = Modifier.fillMaxSize()) {
        // PageContent gets the density read above and the item fetched for index i.
        PageContent(density, pagerItem)
    }
}

@Composable
fun ContentSlot(pagerState: ImagePagerState) {
    val density = LocalDensity.current
    ThemedContent(modifier = Modifier.fillMaxSize()) {
        ScaleImageContent(density, pagerState)
    }
}

@Composable
fun AnimatedItem(
    modifier: Modifier = Modifier,
    key: Any,
    item: PagerItem,
    state: PreviewerState,
    content: @Composable () -> Unit,
) {
    val keyFn = state.keySelector
    // Any exception from the selector or from currentItem becomes null, and since key is non-null,
    // that item never counts as matched.
    val currentKey = try { keyFn(state.currentItem()) } catch (_: Exception) { null }
    val isKeyMatched = currentKey == key
    // Decides whether this item shows, comparing its key with the current and the animating item
    val visible = when {
        // With no gesture active, the flag is true while the scale animation is away from 1f,
        // while nothing is displayed, or for non-matching items; at scale 1f, displayed and
        // matched, it is false.
        !state.isGestureActive.value -> state.scaleAnimation.value != 1f || !state.isDisplayed.value || !isKeyMatched
        // During a gesture with a scale animation and an animating item, only the item keyed like
        // the animating item gets false.
        state.scaleAnimation.value != 1f && state.animatingItem.value != null -> keyFn(state.animatingItem.value!!) != key
        else -> !isKeyMatched
    }
    // ItemColumnContent receives the computed flag together with the key-to-item lookup.
    ItemColumnContent(modifier, key, item, state.itemsByKey, visible, content)
}

//内置pager本体
@Composable
fun PageContainer(
    modifier: Modifier,
    pagerState: ImagePagerState,
    fraction: Float,
    index: Int,
    scrollFn: ScrollFn,
    scrollController: ScrollController,
    actions: ActionHandlers,
    pageContent: PageContentProvider,
    interaction: PageInteraction,
) {
    // The size callback reports the container's pixel size to pagerState on every change, before
    // the fit below can use it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { pagerState.onContainerSizeChanged(it) }
    ) {
        ImagePager(
            modifier = modifier.fillMaxSize(),
            state = pagerState,
            fraction = fraction,
            index = index,
            scrollFn = scrollFn,
            scrollController = scrollController,
            actions = actions,
            pageContent = { page -> pageContent.Content(pagerState, page) },
            interaction = { page -> interaction.Content(pagerState, page) },
        )
        // 缩放动画进行中时叠加内容层
        if (pagerState.isGestureActive.value && pagerState.scaleAnimation.value != 1f) {
            // The overlay is drawn after the pager, so it sits on top of it.
            ContentSlot(pagerState)
        }
    }
}

@Composable
fun ContentWrapper(
    pagerState: ImagePagerState,
    content: @Composable () -> Unit
) {
    // Reading the animation value here makes the wrapper recompose as the alpha changes.
    val contentAlpha = pagerState.alphaAnimation.value
    Box(
        modifier = Modifier
            .alpha(contentAlpha)
    ) {
        content()
    }
}

/**
 * 计算图片适配容器后的尺寸，参数与返回值均为打包的 Float 尺寸（高32位=w, 低32位=h）
 */
internal fun scaleToFit(packedImageSize: Long, packedContainerSize: Long): Long {
    // Width comes from the high 32 bits and height from the low 32 bits, both as raw Float bits.
    val cw = Float.fromBits((packedContainerSize shr 32).toInt())
    val ch = Float.fromBits((packedContainerSize and 0xFFFFFFFFL).toInt())
    val containerRatio = cw / ch
    val iw = Float.fromBits((packedImageSize shr 32).toInt())
    val ih = Float.fromBits((packedImageSize and 0xFFFFFFFFL).toInt())
    // A relatively wider image is fitted to the container width, otherwise to its height. For
    // example, container 1000x2000 (ratio 0.5) and image 800x400 (ratio 2) give scale 1.25, so the
    // result is 1000x500. Zero sizes give Infinity or NaN, not an exception.
    val scale = when {
        iw / ih > containerRatio -> cw / iw
        else -> ch / ih
    }
    val w = (iw * scale).toRawBits().toLong() shl 32
    // The mask stops sign-extended bits from the conversion to Long overwriting the width in the
    // high half.
    val h = (ih * scale).toRawBits().toLong() and 0xFFFFFFFFL
    return w or h
}
