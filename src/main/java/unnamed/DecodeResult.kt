package unnamed

/**
 * Pairs the decoded image with the isSampled flag from decoding.
 */
internal data class DecodeResult(
    val image: gqi,
    val isSampled: Boolean,
)
