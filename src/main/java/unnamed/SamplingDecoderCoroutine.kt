/*
 * Decodes an in-memory image through a RotatingTileDecoder, picks a power-of-two sample size, and
 * loads the whole image as one tile. It then stores the decoder in decoderHolder and onSuccess.
 * Any Exception recycles the region decoder and goes to onError. When data is null, nothing runs
 * and neither state changes.
 */
package unnamed

import android.graphics.BitmapRegionDecoder
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

suspend fun runSamplingDecoder(
    data: ByteArray?,
    decoderHolder: Ref.ObjectRef<RotatingTileDecoder?>,
    config: RotatingTileDecoder.Rotation,
    onSuccess: MutableState<RotatingTileDecoder?>,
    onError: MutableState<Exception?>
) {
    data?.let { bytes ->
        var createdDecoder: BitmapRegionDecoder? = null
        try {
            val resolutionMax = 720
            val realDecoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
            // The decoder is kept right after creation so the catch block can recycle it even if a
            // later step throws.
            createdDecoder = realDecoder
            val adapter = RegionDecoderAdapter(realDecoder)
            val rotating = RotatingTileDecoder(adapter, config)

            // Double the sample size while the halved width still reaches the limit
            var s = 1
            // For example, width 3000 gives 1500 ≥ 720 so s becomes 2, then 750 ≥ 720 so s becomes
            // 4, then 375 stops the loop, so s is 4.
            while (rotating.imageWidth.toFloat() / (2 * s) >= resolutionMax) {
                s *= 2
            }

            // Width and height as raw float bits, width in the high half
            val size = (rotating.imageWidth.toFloat().toRawBits().toLong() shl 32) or
                (rotating.imageHeight.toFloat().toRawBits().toLong() and 0xffffffffL)
            // Offset 0 with the full size makes the single tile cover the entire image.
            val image = rotating.loadRotatedTile(s, RegionRects.fromOffsetAndSize(0L, size))
            // The image is set on the decoder before it is published, so observers of onSuccess
            // see a loaded result.
            rotating.result.value = image
            decoderHolder.element = rotating
            onSuccess.value = decoderHolder.element
        } catch (exc: Exception) {
            createdDecoder?.recycle()
            onError.value = exc
        }
    }
}
