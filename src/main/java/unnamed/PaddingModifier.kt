/*
 * Describes padding for a modifier chain element.
 */
package unnamed

/**
 * Start/end and left/right are stored separately, and each side defaults to a new
 * PaddingDimension().
 */
data class PaddingModifier(
    val left: PaddingDimension = PaddingDimension(),
    val start: PaddingDimension = PaddingDimension(),
    val top: PaddingDimension = PaddingDimension(),
    val right: PaddingDimension = PaddingDimension(),
    val end: PaddingDimension = PaddingDimension(),
    val bottom: PaddingDimension = PaddingDimension()
) : ModifierChain.Element
