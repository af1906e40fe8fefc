/*
 * Center-crops each bitmap Glide hands it to the size fixed at construction, and bases Glide's
 * disk cache key, equality and hash on that size, so two instances with the same size count as one
 * transformation.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that center-crops a bitmap to exactly width x height. */
class FixedSizeCropTransformation(private val width: Int, private val height: Int) : BitmapTransformation() {
    /**
     * Ignores outWidth and outHeight from Glide; the crop is always width x height.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, width, height)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("FixedSizeCropTransformation($width,$height)".toByteArray())
    }

    override fun equals(other: Any?) =
        other is FixedSizeCropTransformation && other.width == width && other.height == height

    /**
     * For 100 x 50 this gives 100 * 31 + 50 = 3150; equal sizes give equal hashes, as equals
     * requires.
     */
    override fun hashCode() = width * 31 + height
}
