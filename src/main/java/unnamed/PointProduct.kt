/*
 * Immutable product listing that pairs an AppProduct with display text, an optional emoji, a Float
 * price and an optional currency code.
 */
package unnamed

data class PointProduct(
    val appProduct: AppProduct,
    val productName: String,
    val productDesc: String,
    val productEmoji: String?,
    val productPrice: Float,
    val priceSymbol: String,
    val currencyCode: String? = null
)
