package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Android's wrapper around [Bitmap]s.
 *
 * @param bitmap The android [Bitmap] image reference.
 */
data class BitmapImage(
    val bitmap: Bitmap
) : Image {
    /**
     * Reported as opaque whatever the bitmap config.
     */
    override val isOpaque: Boolean = true

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * An approximation of how many bytes this object takes up in memory.
     *
     * Uses [Bitmap.getAllocationByteCount] whenever possible or a calculation based on image
     * pixel dimensions and bytes-per-pixel value otherwise.
     */
    override val size: Long
        get() {
            // A recycled bitmap has no meaningful size, so this throws IllegalStateException.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap " +
                    "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                // If this fails, the estimate is width × height × bytes per pixel. For example,
                // 100 × 50 in RGB_565 gives 10,000 bytes. A null or unlisted config counts as 4
                // bytes per pixel.
                bitmap.allocationByteCount
            } catch (_: Exception) {
                // allocation byte count is not available, return best effort count
                bitmap.width * bitmap.height * bitmap.config.bytesPerPixel()
            }.toLong()
        }

    private fun Bitmap.Config?.bytesPerPixel(): Int = when (this) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
        Bitmap.Config.RGBA_F16 -> 8
        else -> 4
    }

    override val width: Int
        get() = bitmap.width

    override val height: Int
        get() = bitmap.height

    override fun hashCode(): Int {
        // Combines the bitmap hash with a constant for shareable=true, matching toString.
        return bitmap.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=true)"
    }
}
