/*
 * Takes tiles from decoder.k one at a time, decodes each at its sample size and slice rect, stores
 * the bitmap on the tile and calls updateImage. It stops as soon as decoder.b's bitmap is
 * recycled.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun renderQueueCoroutine(
    decoder: SamplingDecoder,
    updateImage: () -> Unit
) {
    try {
        if (decoder.b.bitmap.isRecycled()) {
            return
        }

        var loadedTile = decoder.k.receive()

        while (true) {
            if (decoder.b.bitmap.isRecycled()) {
                return
            }

            val bitmap =
                decoder.a((loadedTile).inSampleSize, loadedTile.sliceRect)
            // A null decode keeps the tile's previous bitmap, but updateImage is still called.
            if (bitmap != null) {
                loadedTile.bitmap = bitmap
            }
            updateImage()

            if (decoder.b.bitmap.isRecycled()) {
                return
            }

            loadedTile = decoder.k.receive()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
