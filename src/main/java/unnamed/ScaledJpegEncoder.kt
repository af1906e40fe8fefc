/*
 * Encodes a bitmap as JPEG at a scale step and quality. The last scaled bitmap is kept in shared
 * refs, so repeated calls at the same scale skip rescaling.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

class ScaledJpegEncoder(
    val lastScale: Ref.IntRef,
    val lastBitmap: Ref.ObjectRef<Bitmap?>,
    val maxScale: Int,
    val source: Bitmap,
) : (Int, Int) -> ByteArray? {
    override fun invoke(scale: Int, quality: Int): ByteArray? {
        val last = lastScale.element
        val lastBmp = lastBitmap.element
        if (scale != last) {
            // For example, scale 3 of maxScale 4 gives frac 0.75, so a 1000x800 source becomes
            // 750x600; a dimension below 1 becomes 1.
            val frac = scale / maxScale.toFloat()
            val bmp = when (scale) {
                maxScale -> source
                else -> {
                    val w = BitUtils.clampInt((source.width.toFloat() * frac))
                    val h = BitUtils.clampInt((source.height.toFloat() * frac))
                    Bitmap.createScaledBitmap(source, w.takeIf { it >= 1 } ?: 1, h.takeIf { it >= 1 } ?: 1, true)
                }
            }
            lastBitmap.element = bmp
            lastScale.element = scale
            // The replaced bitmap is recycled only after its successor is stored, and never when
            // it is the source.
            if (lastBmp != null && lastBmp !== source) lastBmp.recycle()
        }
        val out = ByteArrayOutputStream()
        val bmp = lastBitmap.element
        if (bmp?.compress(Bitmap.CompressFormat.JPEG, quality, out) == true) {
            return out.toByteArray()
        }
        return null
    }
}
