package unnamed

import kotlin.math.ceil

/**
 * Picks a sample size that brings the larger side near 2048; 5000 by 3000 gives ceil(5000 / 2048)
 * = 3.
 */
private suspend fun previewScaleAdjuster(decoder: RotatingTileDecoder?) {
    if (decoder != null) {
        val maxDim = maxOf(decoder.imageWidth, decoder.imageHeight).coerceAtLeast(1)
        val targetMax = 2048
        val ssNeeded = ceil(maxDim / targetMax.toDouble()).toInt().coerceAtLeast(1)
        decoder.updateSampleSize(ssNeeded)
    }
}
