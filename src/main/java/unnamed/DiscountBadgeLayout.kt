/*
 * Holds a badge's display text, its fit and the spacing above it.
 */
package unnamed

data class DiscountBadgeLayout(
    val displayText: String,
    val fit: BadgeFit,
    val topSpacer: Dimension,
)
