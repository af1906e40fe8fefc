/*
 * Bundles a purchase card's texts; only footer must be non-null.
 */
package unnamed

data class PurchaseCardMeasureInput(
    val badgeText: String?,
    val name:String?,
    val price:String?,
    val footer: String
)
