/*
 * Decodes an image stream into a drawable that is downsampled toward the requested size and turned
 * upright from its EXIF orientation. A bounds-only pass and an EXIF read both work on peeked
 * copies of the buffered source. Decode options are then set: the bitmap config, a power-of-two
 * inSampleSize and a fractional scale through the density pair. After the real decode, a flipped
 * or rotated image is redrawn through a Matrix into a new bitmap. The result reports whether any
 * sampling or scaling took place.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

class DownsamplingBitmapDecoder(
    private val decoder: BitmapFactoryDecoder,
) : () -> DecodeResult? {
    override fun invoke(): DecodeResult? {
        val options = BitmapFactory.Options()
        val requestOptions = decoder.options
        val decodeDataSource = decoder.source.source()
        // Read errors are recorded by this wrapper, and the checks after each pass throw them.
        val exceptionCatchingSource = BitmapFactoryDecoder.ExceptionCapturingSource(decodeDataSource)

        val source = RealBufferedSource(exceptionCatchingSource)

        // Read only the bounds first, from a peeked copy, so the stream can still be decoded below.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
        exceptionCatchingSource.exception?.let { throw it }
        options.inJustDecodeBounds = false
        // EXIF is read only for MIME types the decoder config supports, from another peek so the
        // main stream stays at its start; any other type gets ExifOrientation.NONE.
        val orientation = source
            .takeIf { decoder.decoderConfig.supports(options.outMimeType) }
            ?.let {
                val exifReader = ExifReader(ExifInputStream(source.peek().inputStream()))

                val exifOrientation = exifReader.getIntAttribute(1, "Orientation")
                // Orientation values 2, 4, 5 and 7 are the mirrored ones in the EXIF standard; the
                // angle comes separately from rotationDegrees.
                val isFlipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
                val degrees = exifReader.rotationDegrees
                ExifOrientation(isFlipped, degrees)
            } ?: ExifOrientation.NONE

        val degreesToRotate = orientation.rotationDegrees
        val isFlipped = orientation.isFlipped
        exceptionCatchingSource.exception?.let { throw it }
        options.inMutable = false
        val colorSpace = ImageOptionKeys.getColorSpace(requestOptions)
        val context = requestOptions.context
        if (colorSpace != null) {
            options.inPreferredColorSpace = requestOptions.findValueInStore(ImageOptionKeys.colorSpaceKey)
        }
        options.inPremultiplied = requestOptions.findValueInStore(ImageOptionKeys.premultipliedAlphaKey)
        var requestedBitmapConfig: Bitmap.Config? = requestOptions.findValueInStore(ImageOptionKeys.bitmapConfigKey)
        // The step below draws into a new bitmap with a Canvas, which needs a software config, so
        // a missing or hardware config becomes ARGB_8888.
        if (isFlipped || degreesToRotate > 0) {
            if (requestedBitmapConfig == null || BitmapConfigs.isHardware(requestedBitmapConfig)) {
                requestedBitmapConfig = Bitmap.Config.ARGB_8888
            }
        }
        // A JPEG requested as ARGB_8888 is decoded as RGB_565 when allowRgb565Key is set.
        if (requestOptions.findValueInStore(ImageOptionKeys.allowRgb565Key) &&
            requestedBitmapConfig == Bitmap.Config.ARGB_8888 &&
            options.outMimeType == "image/jpeg"
        ) {
            requestedBitmapConfig = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass; an RGBA_F16 image keeps that config unless a
        // hardware bitmap was requested.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 &&
            requestedBitmapConfig != Bitmap.Config.HARDWARE
        ) {
            Bitmap.Config.RGBA_F16
        } else {
            requestedBitmapConfig
        }
        // Determine the image size and calculate the sample size.
        // This is only possible when the decoded bounds are known.
        val outWidth = options.outWidth
        val outHeight = options.outHeight

        if (outWidth > 0 && outHeight > 0) {
            val sourceWidth: Int
            val sourceHeight: Int
            // At 90 or 270 degrees the upright image has its sides swapped, so the size is
            // constrained against those: a 4000x3000 stored image counts as 3000x4000.
            if (degreesToRotate == 90 || degreesToRotate == 270) {
                sourceWidth = outHeight
                sourceHeight = outWidth
            } else {
                sourceWidth = outWidth
                sourceHeight = outHeight
            }

            val requestSize = requestOptions.size
            val requestScale = requestOptions.scale

            val dstSize = SizeConstraints.computeConstrainedSize(
                sourceWidth,
                sourceHeight,
                requestSize,
                requestScale,
                requestOptions.findValueInStore(SizeOptionKeys.maxBitmapSizeKey)
            )
            // The destination size is packed as width in the high and height in the low 32 bits.
            val dstWidth = (dstSize shr 32).toInt()
            val dstHeight = (dstSize and 0xFFFFFFFF).toInt()

            // The sample size is a power of two from the integer ratios. For 4000x3000 into
            // 1000x1000 the ratios 4 and 3 give 4 and 2; FILL takes 2 so both sides stay at least
            // the target, and FIT takes 4. A source smaller than the target gives 0, which is
            // raised to 1.
            val scaleFactor: Int = when (requestScale) {
                Scale.FILL -> minOf(
                    Integer.highestOneBit(sourceWidth / dstWidth),
                    Integer.highestOneBit(sourceHeight / dstHeight)
                )
                Scale.FIT -> maxOf(
                    Integer.highestOneBit(sourceWidth / dstWidth),
                    Integer.highestOneBit(sourceHeight / dstHeight)
                )
            }.coerceAtLeast(1)
            options.inSampleSize = scaleFactor

            // Continuing the FILL case, sampling by 2 leaves 2000x1500, and the ratios 0.5 and
            // 0.667 give a remaining scale of 0.667, which yields 1333x1000.
            val newWidthPct = sourceWidth / scaleFactor.toDouble()
            val newHeightPct = sourceHeight / scaleFactor.toDouble()
            val scale = requestOptions.findValueInStore(SizeOptionKeys.maxBitmapSizeKey)
            val scaleWidthPct = dstWidth / newWidthPct
            val scaleHeightPct = dstHeight / newHeightPct
            val scalingFactor: Double = when (requestScale) {
                Scale.FILL -> maxOf(scaleWidthPct, scaleHeightPct)
                Scale.FIT -> minOf(scaleWidthPct, scaleHeightPct)
            }

            // When the maxBitmapSizeKey value has pixel sides, the scale is capped so neither side
            // exceeds them; a 1024 px width limit against 2000 caps 0.667 at 0.512.
            val maxScale = (scale.width as? Dimension.Pixels)
                ?.let { it.px / newWidthPct }
            val finalScale = if (maxScale != null && scalingFactor > maxScale) {
                maxScale
            } else {
                scalingFactor
            }

            val maxScaleH = (scale.height as? Dimension.Pixels)
                ?.let { it.px / newHeightPct }
            val finalScaleH = if (maxScaleH != null && finalScale > maxScaleH) {
                maxScaleH
            } else {
                finalScale
            }

            // INEXACT precision never scales up.
            val normalizedScale = if (requestOptions.precision == Precision.INEXACT && finalScaleH > 1.0) {
                1.0
            } else {
                finalScaleH
            }

            // Fractional scaling is applied through the density pair.
            options.inScaled = normalizedScale != 1.0
            if (options.inScaled) {
                // BitmapFactory scales by inTargetDensity over inDensity, and fixing one side at
                // Int.MAX_VALUE keeps the ratio precise: 0.5 gives a target of about half of
                // Int.MAX_VALUE, and 2.0 gives a density of about half of it.
                if (normalizedScale > 1.0) {
                    options.inDensity = BitUtils.roundToInt(Int.MAX_VALUE / normalizedScale)
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = BitUtils.roundToInt(Int.MAX_VALUE * normalizedScale)
                }
            }
        } else {
            // With unknown bounds the image is decoded at full size with no scaling.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // use closes the source once this decode has read it.
        var bitmap = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }

        exceptionCatchingSource.exception?.let { throw it }

        check(bitmap != null) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }
        // With inScaled the decoded bitmap carries the artificial target density set above; the
        // display density replaces it so the drawable is not resized by that value.
        bitmap.setDensity(context.resources.displayMetrics.densityDpi)
        if (isFlipped || degreesToRotate > 0) {
            val matrix = Matrix()

            val oldBitmap = bitmap
            val oldWidth = oldBitmap.width
            val oldHeight = oldBitmap.height

            val px = oldBitmap.width / 2f
            val py = oldBitmap.height / 2f

            // Mirroring is applied before rotation, both about the centre.
            if (isFlipped) {
                matrix.postScale(-1f, 1f, px, py)
            }
            if (degreesToRotate > 0) {
                matrix.postRotate(degreesToRotate.toFloat(), px, py)
            }

            val width = oldBitmap.width.toFloat()
            val height = oldBitmap.height.toFloat()
            val rect = RectF(0f, 0f, width, height)
            // Mapping the bounds shows where the turned image lands: for 100x50 rotated 90
            // degrees, the rect is left 25, top -25, right 75, bottom 75.
            matrix.mapRect(rect)

            val newWidth = rect.left
            val newHeight = rect.top

            // newWidth and newHeight hold that rect's left and top, and translating by their
            // negatives moves the image to the origin; in the example that is (-25, 25), giving
            // 0..50 by 0..100.
            if (newWidth != 0f || newHeight != 0f) {
                matrix.postTranslate(-newWidth, -newHeight)
            }

            // A 90 or 270 degree turn swaps the output size; a null config falls back to
            // ARGB_8888.
            val mutableBitmap = if (degreesToRotate == 90 || degreesToRotate == 270) {
                Bitmap.createBitmap(oldHeight, oldWidth, oldBitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(oldWidth, oldHeight, oldBitmap.config ?: Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(mutableBitmap!!)

            canvas.drawBitmap(oldBitmap, matrix, ExifTransformUtils.paint)

            // The decoded bitmap is recycled once drawn, so only the transformed copy is returned.
            oldBitmap.recycle()
            bitmap = mutableBitmap
        }

        val drawable = BitmapDrawable(context.resources, bitmap).asImage()
        // Any subsampling, or density scaling up or down, marks the result as sampled.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(drawable, isSampled)
    }
}
