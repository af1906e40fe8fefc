package unnamed

/**
 * Weight for each value converter: 1 for whole-unit values, finer ones for the others.
 */
object DefaultWeights {

    /**
     * Keyed by the converter objects themselves; a converter not listed here has no entry, so a
     * lookup for it returns null.
     */
    val weights = mapOf(
        DefaultAnimationSpec.intConverter to  1.0f,
        DefaultAnimationSpec.intSizeConverter to  1.0f,
        DefaultAnimationSpec.intOffsetConverter to  1.0f,
        DefaultAnimationSpec.floatConverter to  0.01f,
        DefaultAnimationSpec.rectConverter to  1.0f,
        DefaultAnimationSpec.sizeConverter to  1.0f,
        DefaultAnimationSpec.offsetConverter to  1.0f,
        DefaultAnimationSpec.dpConverter to  0.4f,
        DefaultAnimationSpec.dpOffsetConverter to  0.4f,
    )

}
