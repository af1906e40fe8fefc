/*
 * Caches drop-shadow painters keyed by shape, packed size, layout direction, density and shadow
 * parameters, and creates DropShadowPainters that are handed this cache. getOrCreateShadow runs
 * under the instance lock and refills one reusable lookup key. On a miss it builds the outline
 * through the shape, wraps it in a CachedShadowPainter and stores it under a separate key copy.
 */
package unnamed

import androidx.compose.ui.graphics.shadow.DropShadowPainter
import androidx.compose.ui.graphics.shadow.a
import androidx.compose.ui.unit.LayoutDirection

class ShadowPainterCache : DropShadowFactory, a {
    /**
     * The fields are mutable so that one instance can serve every lookup. equals and hashCode
     * cover the same five fields, so a refilled key matches copies stored earlier.
     */
    class ShadowKey(
        var shape: ItemCreator,
        var size: Long,
        var layoutDirection: LayoutDirection,
        var density: Float,
        var shadow: ShadowParams?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShadowKey) return false

            if (shape != other.shape) return false
            if (!PackedSize.equalsPacked(size, other.size)) return false
            if (layoutDirection != other.layoutDirection) return false
            if (!density.equals(other.density)) return false

            return shadow == other.shadow
        }

        override fun hashCode(): Int {
            var result = HashUtils2.combineLong(shape.hashCode() * 31, 31, size)
            result = (layoutDirection.hashCode() + result) * 31
            result = FloatHashCombiner.combineFloat(density, result, 31)
            return result + (shadow?.hashCode() ?: 0)
        }

        override fun toString() =
            "ShadowKey(shape=$shape, size=${PackedSize.describe(size)}, layoutDirection=$layoutDirection, " +
                    "density=$density, shadow=$shadow)"
    }

    /**
     * Created on the first lookup and null until then.
     */
    var cache: ValueCache<ShadowKey, CachedShadowPainter>? = null
    var lastKey: ShadowKey? = null

    override fun getOrCreateShadow(
        shape: ItemCreator,
        size: Long,
        layoutDirection: LayoutDirection,
        density: DrawScopeDefaults,
        shadow: ShadowParams
    ): CachedShadowPainter = synchronized(this) {
        // The lookup key is reused between calls; a copy is stored on insertion
        val key = lastKey ?: ShadowKey(BasicShapes.rectangle, 0L, LayoutDirection.Ltr, 1.0f, null).also {
            lastKey = it
        }
        key.shape = shape
        key.size = size
        key.layoutDirection = layoutDirection
        key.density = density.density
        // The copy sets the third ShadowParams argument to 0L, so shadows that differ only in that
        // value share one cache entry.
        key.shadow = ShadowParams(shadow.radius, shadow.spread, 0L, shadow.color, shadow.brush, shadow.alpha)
        val cache = this.cache ?: ValueCache<ShadowKey, CachedShadowPainter>(null).also {
            this.cache = it
        }
        cache[key] ?: run {
            val outline = shape.create(size, layoutDirection, density)
            CachedShadowPainter(shadow, outline).also { painter ->
                val currentCache = this.cache ?: ValueCache<ShadowKey, CachedShadowPainter>(null).also {
                    this.cache = it
                }
                // Storing lastKey itself would let the next call's field writes change a key
                // already in the map, and later lookups would then miss.
                currentCache[ShadowKey(key.shape, key.size, key.layoutDirection, key.density, key.shadow)] = painter
            }
        }
    }

    /**
     * Each painter is handed this cache as its third argument.
     */
    override fun createPainter(shape: ItemCreator, p: ShadowParams): DropShadowPainter {
        return DropShadowPainter(shape, p, this)
    }
}
