/*
 * Pairs a decoded Coil image with a flag telling whether it was sampled.
 */
package unnamed

import coil3.Image

internal data class DecodeResult(
    val image: Image,
    val isSampled: Boolean,
)
