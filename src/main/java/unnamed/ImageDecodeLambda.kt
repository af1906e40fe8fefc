/*
 * Decodes an image stream into a drawable in two BitmapFactory passes. The first pass reads bounds
 * only, on a peeked copy of the stream. The EXIF orientation is read according to the decoder's
 * policy. Sampling, scaling and config are then derived from the target size and scale mode. The
 * second pass decodes the real bitmap, and a mirror or rotation is applied by redrawing it through
 * a Matrix. CatchingSource records stream errors, and they are rethrown after every read so that a
 * failed read is not mistaken for a bad image.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

internal class ImageDecodeLambda(
    private val decoder: BitmapImageDecoder,
) : () -> DecodedImage? {
    override fun invoke(): DecodedImage? {
        val opts = BitmapFactory.Options()
        val ve = decoder.options
        val stream = decoder.source
        val peek = stream.source()
        val catching = BitmapImageDecoder.CatchingSource(peek)
        val buffered = PeekableSource(catching)
        opts.inJustDecodeBounds = true
        // Reads through peek(), so the full decode later still starts at the beginning of the
        // buffered stream.
        BitmapFactory.decodeStream(PeekableSource.Stream(buffered.peek()), null, opts)
        catching.exception?.let { throw it }
        opts.inJustDecodeBounds = false

        // Read the EXIF orientation according to the decoder's policy
        val mimeType = opts.outMimeType
        val policy = decoder.exifPolicy.ordinal
        val exifInfo = when (policy) {
            0 -> ExifInfo.NONE
            // Policy 1 reads EXIF only for MIME types in ExifSupport.mimeTypes; policy 2 reads it
            // for every type.
            1, 2 -> {
                if (policy == 1 && (mimeType == null || !ExifSupport.mimeTypes.contains(mimeType))) {
                    ExifInfo.NONE
                } else {
                    val reader = ExifReader(ExifStreamWrapper(PeekableSource.Stream(buffered.peek())))
                    val orientation = reader.attributeInt(1, "Orientation")
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifInfo(flipped, reader.rotationDegrees())
                }
            }
            else -> {
                WhenErrors.noBranch()
                return null
            }
        }
        val rotation = exifInfo.rotationDegrees
        val flipped = exifInfo.isFlipped
        catching.exception?.let { throw it }

        opts.inMutable = false
        val colorSpace = ve.colorSpace
        val context = ve.context
        val size = ve.size
        if (colorSpace != null) {
            opts.inPreferredColorSpace = colorSpace
        }
        opts.inPremultiplied = ve.premultiplied
        var config = ve.config
        // The rotate or flip step redraws through a software Canvas, so an unset or HARDWARE
        // config is replaced with ARGB_8888.
        if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // JPEG carries no alpha, so RGB_565 is used when allowed, which halves the pixel memory.
        if (ve.allowRgb565 && config == Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        opts.inPreferredConfig =
            if (opts.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

        val metadata = stream.metadata()
        // For a resource at original size, BitmapFactory scales from the resource density to the
        // display density instead of sampling.
        if (metadata is ResourceImageMetadata && size == TargetSize.ORIGINAL) {
            opts.inSampleSize = 1
            opts.inScaled = true
            opts.inDensity = metadata.density
            opts.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (opts.outWidth > 0 && opts.outHeight > 0) {
            val outWidth = opts.outWidth
            val outHeight = opts.outHeight
            // A 90 or 270 degree rotation swaps the axes, so the sample size is computed against
            // the dimensions after rotation.
            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
            val scale = ve.scale
            val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPixels(size.width, scale)
            val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPixels(size.height, scale)
            // highestOneBit rounds down to a power of two. A target larger than the source gives 0
            // here, and the clamp below then makes it 1.
            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale.ordinal) {
                // Example: a 4000x3000 source with a 1000x1000 target gives samples 4 and 2. Mode
                // 0 takes the minimum, 2, and mode 1 takes the maximum, 4.
                0 -> minOf(widthSample, heightSample)
                1 -> maxOf(widthSample, heightSample)
                else -> {
                    WhenErrors.noBranch()
                    return null
                }
            }
            if (sampleSize < 1) {
                sampleSize = 1
            }
            opts.inSampleSize = sampleSize
            val sample = sampleSize.toDouble()
            val widthRatio = dstWidth / (srcWidth / sample)
            val heightRatio = dstHeight / (srcHeight / sample)
            // Continuing the example with sample 2: the ratios are 1000/2000=0.5 and
            // 1000/1500≈0.667. Mode 0 takes the larger, 0.667, and mode 1 takes the smaller, 0.5.
            var multiplier = when (scale.ordinal) {
                0 -> maxOf(widthRatio, heightRatio)
                1 -> minOf(widthRatio, heightRatio)
                else -> {
                    WhenErrors.noBranch()
                    return null
                }
            }
            if (ve.limitUpscale && multiplier > 1.0) {
                multiplier = 1.0
            }
            val unscaled = multiplier == 1.0
            opts.inScaled = !unscaled
            // BitmapFactory scales by inTargetDensity/inDensity. Putting Int.MAX_VALUE on one side
            // keeps this fraction precise; for 0.667 the target density becomes round(MAX*0.667).
            if (!unscaled) {
                if (multiplier > 1.0) {
                    opts.inDensity = NumberUtils.roundToInt(Int.MAX_VALUE / multiplier)
                    opts.inTargetDensity = Int.MAX_VALUE
                } else {
                    opts.inDensity = Int.MAX_VALUE
                    opts.inTargetDensity = NumberUtils.roundToInt(Int.MAX_VALUE * multiplier)
                }
            }
        } else {
            opts.inSampleSize = 1
            opts.inScaled = false
        }

        // use closes the buffered source once the decode finishes.
        var bitmap = buffered.use { BitmapFactory.decodeStream(PeekableSource.Stream(it), null, opts) }
        catching.exception?.let { throw it }
        if (bitmap == null) {
            StateChecks.fail(
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not " +
                    "decode the image data read from the input source (e.g. network, disk, or memory) " +
                    "as it's not encoded as a valid image format.",
            )
            return null
        }
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (flipped || rotation > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (flipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            // Rotating about the center can move the mapped bounds off the origin, so a
            // translation puts the result back at (0,0) inside the new bitmap.
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            // The output bitmap swaps width and height for 90 and 270 degrees, which matches the
            // rect mapped above.
            val transformed = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint)
            bitmap.recycle()
            bitmap = transformed
        }
        val drawable = BitmapDrawable(context.resources, bitmap)
        // The result counts as sampled when it was subsampled or density-scaled, in either
        // direction.
        val isSampled = opts.inSampleSize > 1 || opts.inScaled
        return DecodedImage(drawable, isSampled)
    }
}
