/*
 * Caches a shader for the last draw size and applies it to a paint. applyTo rebuilds the shader
 * through createShader only when no cache exists or the size changed, then sets the paint's color
 * to black, its shader and its alpha.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/**
 * A [Brush] implementation that is backed by a [Shader].
 */
abstract class ShaderBrush : Brush() {
    var cachedShader: ShaderCache? = null
    /**
     * When set, handed to the cache's setValues before each shader rebuild.
     */
    var matrixValues: FloatArray? = null

    // Packed pair of NaN floats: no size has been cached yet.
    var cachedSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    override fun applyTo(
        alpha: Float,
        size: Long,
        paint: PaintAttributes
    ) {
        var cache: ShaderCache? = cachedShader
        if (cache == null || !Offset.areEqual(cachedSize, size)) {
            // An empty size drops the cache and resets cachedSize, so the paint's shader becomes
            // null below.
            if (!Offset.isEmpty(size)) {
                cache = cachedShader
                if (cache == null) {
                    cache = ShaderCache()
                    cachedShader = cache
                }
                matrixValues?.let { cache.setValues(it) }
                val shader = createShader(size)
                val matrix = cache.matrix
                // The local matrix is set only when the cache holds one.
                if (matrix != null && shader != null) {
                    shader.setLocalMatrix(matrix)
                }
                cache.shader = shader
                cachedShader = cache
                cachedSize = size
            } else {
                cachedShader = null
                cachedSize = 9205357640488583168L
                cache = null
            }
        }
        if (!CalendarColor.areEqual(paint.color, CalendarColor.Black)) {
            paint.color = CalendarColor.Black
        }
        val finalShader = cache?.shader
        if (paint.shader != finalShader) {
            paint.shader = finalShader
        }
        // Equal alpha skips the write.
        if (paint.alpha == alpha) {
            return
        }
        paint.alpha = alpha
    }
}
