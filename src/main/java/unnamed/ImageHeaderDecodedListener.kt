/*
 * Serves as the header callback of an ImageDecoder decode. It stores the decoder in a shared ref
 * and picks a target size from the request options. Before pixels are decoded, it also sets the
 * allocator, memory policy, color space and alpha handling.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

/**
 * Configures the [ImageDecoder] from the decode options once the image header is known.
 * The decoder is stored in [decoderRef], and whether the image is downsampled in [downsampledRef].
 */
class ImageHeaderDecodedListener(
    private val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    private val request: PlatformImageDecoder,
    private val downsampledRef: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        decoderRef.element = decoder

        val width = info.getSize().getWidth()
        val height = info.getSize().getHeight()
        val options = request.options

        // If the requested size is the original size, keep the image's own dimensions.
        val requestSize = options.size
        // ORIGINAL keeps the source dimension; otherwise the requested dimension is resolved
        // together with options.scale.
        val dstWidth = if (requestSize == ImageSize.ORIGINAL) {
            width
        } else {
            OrdinalLimitResolver.resolveLimit(requestSize.width, options.scale)
        }

        val requestSize2 = options.size
        val dstHeight = if (requestSize2 == ImageSize.ORIGINAL) {
            height
        } else {
            OrdinalLimitResolver.resolveLimit(requestSize2.height, options.scale)
        }

        // This is skipped for non-positive source sizes or when the target already matches, so the
        // downsampled flag then keeps its prior value.
        if (width > 0 && height > 0 && (width != dstWidth || height != dstHeight)) {
            val scale = ScaleCalculator.computeScale(width, height, dstWidth, dstHeight, options.scale)
            downsampledRef.element = scale < 1.0

            // Downsampling (scale below 1) always sets a target size, while upscaling sets one
            // only when an exact size is required; each side is rounded from scale times the
            // source side.
            if (downsampledRef.element || !options.allowInexactSize) {
                decoder.setTargetSize(
                    BitUtils.roundToInt(scale * width),
                    BitUtils.roundToInt(scale * height)
                )
            }
        }

        // Only a HARDWARE config maps to the hardware allocator; every other config decodes into
        // software memory.
        decoder.setAllocator(
            if (options.config == Bitmap.Config.HARDWARE) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }
        )

        // allowRgb565 lets the decoder save memory with the low-RAM policy.
        decoder.setMemorySizePolicy(
            if (options.allowRgb565) {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            } else {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            }
        )

        options.colorSpace?.let { colorSpace ->
            decoder.setTargetColorSpace(colorSpace)
        }

        // Unpremultiplied output is required exactly when premultiplied alpha is turned off.
        decoder.setUnpremultipliedRequired(!options.premultipliedAlpha)

        val animatedTransformation = options.parameters.entries["coil#animated_transformation"]

        decoder.setPostProcessor(null)
    }
}
