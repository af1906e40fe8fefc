/*
 * Lays out Compose text into paragraphs, with an optional cache. layoutText wraps a plain string
 * and forwards it to layoutWithCache with the factory's resolver and defaults. layoutWithCache
 * builds a LayoutInput and returns a cached layout whose intrinsics are still fresh. Otherwise it
 * resolves the style, computes intrinsics, picks a width and a line limit from the constraints,
 * and lays out a new paragraph. Each result pairs the input and the layout with the constraints
 * coerced to the layout's rounded-up size. It is stored in an LRU cache or in a single last-entry
 * slot.
 */
package unnamed

import kotlin.math.ceil
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density

class TextLayoutFactory(
    val fontFamilyResolver: FontFamily.Resolver,
    val density: Density,
    val layoutDirection: LayoutDirection,
    maxCacheSize: Int,
) {
    /**
     * A size of zero or less disables caching, and every call then lays out afresh.
     */
    val textLayoutCache =
        if (maxCacheSize > 0) {
            TextLayoutCache(maxCacheSize)
        } else {
            null
        }

    companion object {
        fun layoutText(
            textLayoutFactory: TextLayoutFactory,
            text: String,
            style: TextStyle,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            constraints: Long = ConstraintUtils.create(),
            layoutDirection: LayoutDirection = textLayoutFactory.layoutDirection,
            density: Density = textLayoutFactory.density,
        ): CachedTextLayout = layoutWithCache(
            textLayoutFactory = textLayoutFactory,
            text = AnnotatedString(text),
            style = style,
            overflow = 1,
            softWrap = softWrap,
            maxLines = maxLines,
            constraints = constraints,
            layoutDirection = layoutDirection,
            density = density,
            fontFamilyResolver = textLayoutFactory.fontFamilyResolver,
        )

        /**
         * overflow, softWrap and maxLines together decide the paragraph width and the line limit
         * below, so callers must pass them consistently.
         */
        fun layoutWithCache(
            textLayoutFactory: TextLayoutFactory,
            text: AnnotatedString,
            style: TextStyle,
            overflow: Int = 1,
            softWrap: Boolean,
            maxLines: Int,
            constraints: Long,
            layoutDirection: LayoutDirection,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
        ): CachedTextLayout {
            val textLayoutCache = textLayoutFactory.textLayoutCache
            val layoutInput = LayoutInput(
                text = text,
                style = style,
                placeholders = emptyList(),
                maxLines = maxLines,
                softWrap = softWrap,
                overflow = overflow,
                density = density,
                layoutDirection = layoutDirection,
                fontFamilyResolver = fontFamilyResolver,
                constraints = constraints,
            )

            // Reuse a cached layout unless its intrinsics went stale
            var cachedTextLayout: CachedTextLayout? = null
            if (textLayoutCache != null) {
                val key = CacheKey(layoutInput)
                val lruCache = textLayoutCache.lruCache
                // Without an LRU cache only the one-entry slot is checked, which hits only when
                // the same input is laid out twice in a row.
                val candidate = if (lruCache != null) {
                    lruCache.get(key)
                } else if (textLayoutCache.lastKey == key) {
                    textLayoutCache.lastValue
                } else {
                    null
                }
                if (candidate != null && !candidate.layout.intrinsics.isStale) {
                    cachedTextLayout = candidate
                }
            }
            if (cachedTextLayout != null) {
                val textLayout = cachedTextLayout.layout
                val width = ceil(textLayout.width).toInt()
                val height = ceil(textLayout.height).toInt()
                // A hit returns a new wrapper with the current input and constraints. For example,
                // a 120.3 by 18.6 layout is reported as 121 by 19, packed with the width in the
                // high 32 bits and the height in the low 32 bits.
                return CachedTextLayout(
                    input = layoutInput,
                    layout = textLayout,
                    constraints = ConstraintUtils.constrain(
                        constraints,
                        (width.toLong() shl 32) or (height.toLong() and 0xffffffffL),
                    ),
                )
            }

            val resolvedStyle = TextStyleResolver.resolve(style, layoutDirection)
            val paragraphIntrinsics = ParagraphIntrinsics(
                text,
                resolvedStyle,
                emptyList(),
                density,
                fontFamilyResolver,
            )

            val minWidth = Constraints.minWidth(constraints)
            val isEllipsis = overflow == 2 || overflow == 4 || overflow == 5
            // Width bounds the text only when it wraps or uses an ellipsis mode (overflow 2, 4 or
            // 5). Otherwise the paragraph gets Int.MAX_VALUE as an unbounded width.
            val widthMatters = softWrap || isEllipsis
            val maxWidth =
                if (widthMatters && Constraints.hasBoundedWidth(constraints)) {
                    Constraints.maxWidth(constraints)
                } else {
                    Int.MAX_VALUE
                }

            // With a flexible width, the paragraph takes its intrinsic width within the bounds.
            val paragraphWidth = if (minWidth != maxWidth) {
                val relayoutMaxWidth = ceil(paragraphIntrinsics.maxIntrinsicWidth).toInt()
                // For example, an intrinsic width of 250.2 with bounds 100..200 gives 200, and
                // with bounds 100..300 gives 251.
                MathUtils.clamp(value = relayoutMaxWidth, low = minWidth, high = maxWidth)
            } else {
                maxWidth
            }

            // A non-wrapping ellipsis mode caps the layout at 1 line; every other combination
            // keeps the caller's maxLines.
            val finalMaxLines = if (softWrap || !isEllipsis) {
                maxLines
            } else {
                1
            }

            // Only the width comes from the choice above. The height keeps the caller's maximum,
            // and both minimums drop to 0.
            val childConstraints = Constraints.create(
                minWidth = 0,
                maxWidth = paragraphWidth,
                minHeight = 0,
                maxHeight = Constraints.maxHeight(constraints),
            )

            val paragraphLayout = ParagraphLayout(
                paragraphIntrinsics,
                childConstraints,
                finalMaxLines,
                overflow,
            )
            val calcWidth = ceil(paragraphLayout.width).toInt()
            val calcHeight = ceil(paragraphLayout.height).toInt()

            val cacheEntry = CachedTextLayout(
                input = layoutInput,
                layout = paragraphLayout,
                constraints = ConstraintUtils.constrain(
                    constraints,
                    (calcWidth.toLong() shl 32) or (calcHeight.toLong() and 0xffffffffL),
                ),
            )

            // An LRU cache takes the entry and the method returns early. Otherwise the single slot
            // is overwritten, replacing the previous input and layout.
            if (textLayoutCache != null) {
                val lruCache = textLayoutCache.lruCache
                if (lruCache != null) {
                    lruCache.put(CacheKey(layoutInput), cacheEntry)
                    return cacheEntry
                }
                textLayoutCache.lastKey = CacheKey(layoutInput)
                textLayoutCache.lastValue = cacheEntry
            }

            return cacheEntry
        }
    }
}
