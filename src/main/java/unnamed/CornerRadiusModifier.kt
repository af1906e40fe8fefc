/*
 * Modifier chain element carrying one fixed corner radius size.
 */
package unnamed

data class CornerRadiusModifier(val radius: SizeSpec.Fixed) : ModifierChain.Element
