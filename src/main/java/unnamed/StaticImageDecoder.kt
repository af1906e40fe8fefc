/*
 * Decodes a still image into a bitmap with the platform ImageDecoder and scales it to the size the
 * options allow. The factory declines unless the config is ARGB_8888 or HARDWARE, and it builds a
 * platform source from the fetched data. The decoder first prepares the shared image source. It
 * then decodes, setting size, allocator, memory policy, color space and alpha inside the header
 * callback. It closes the fetched source and releases the image source even when decoding throws.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.math.roundToInt

internal class StaticImageDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val imageSource: ImageSource,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // Paired with release in the finally block, so every prepare is matched whether decoding
        // succeeds or throws.
        imageSource.prepare()

        try {
            // use closes the fetched source after decoding, even if decodeBitmap throws.
            return closeable.use {
                // Written inside the header callback and read after decodeBitmap returns, so it
                // reflects the sampling actually requested.
                var isSampled = false

                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                    val originalWidth = info.size.width
                    val originalHeight = info.size.height

                    val targetSize = SizeConstraints.computeConstrainedSize(
                        width = originalWidth,
                        height = originalHeight,
                        dstSize = options.size,
                        dstScale = options.scale,
                        maxSize = options[SizeOptionKeys.maxSizeKey],
                    )
                    val targetWidth = targetSize.width
                    val targetHeight = targetSize.height

                    // Zero dimensions or an unchanged size skip scaling entirely, leaving the
                    // decoder at its native size.
                    if (originalWidth > 0 &&
                        originalHeight > 0 &&
                        (originalWidth != targetWidth || originalHeight != targetHeight)
                    ) {
                        val scale = SizeConstraints.computeScale(
                            width = originalWidth,
                            height = originalHeight,
                            dstWidth = targetWidth,
                            dstHeight = targetHeight,
                            scale = options.scale,
                            maxSize = options[SizeOptionKeys.maxSizeKey],
                        )

                        // For example, 4000x3000 constrained to 1000x750 gives scale 0.25, so the
                        // image is marked sampled and the target is 1000x750. A scale at or above
                        // 1 is applied only under EXACT precision.
                        isSampled = scale < 1

                        if (isSampled || options.precision == Precision.EXACT) {
                            decoder.setTargetSize(
                                (originalWidth * scale).roundToInt(),
                                (scale * originalHeight).roundToInt(),
                            )
                        }
                    }

                    decoder.setOnPartialImageListener(AllowPartialImageListener())
                    // The hardware allocator is used only when the requested config is a hardware
                    // config; otherwise pixels stay in software memory.
                    decoder.allocator = if (options.bitmapConfig.isHardware) {
                        ImageDecoder.ALLOCATOR_HARDWARE
                    } else {
                        ImageDecoder.ALLOCATOR_SOFTWARE
                    }
                    decoder.memorySizePolicy = if (options[ImageOptionKeys.allowRgb565Key]) {
                        ImageDecoder.MEMORY_POLICY_LOW_RAM
                    } else {
                        ImageDecoder.MEMORY_POLICY_DEFAULT
                    }

                    options[ImageOptionKeys.colorSpaceKey]?.let(decoder::setTargetColorSpace)
                    // Inverted option: when premultiplied alpha is not wanted, the decoder must
                    // produce unpremultiplied pixels.
                    decoder.isUnpremultipliedRequired = !options[ImageOptionKeys.premultipliedAlphaKey]
                }

                DecodeResult(
                    image = BitmapImage(bitmap),
                    isSampled = isSampled,
                )
            }
        } finally {
            imageSource.release()
        }
    }

    class Factory(private val imageSource: ImageSource) : Decoder.Factory {
        override fun create(
            result: SourceFetchResult,
            options: Options,
        ): Decoder? {
            val config = options.bitmapConfig
            // Returning null declines this request for any other bitmap config.
            if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) return null

            // Also declines when no platform source can be built from the fetched data.
            val imageSource = ImageDecoderSources.createImageSource(
                source = result.source,
                options = options,
                legacyDecoderSourceMode = false,
            ) ?: return null

            return StaticImageDecoder(imageSource, result.source, options, this.imageSource)
        }
    }
}
