/*
 * Describes a billing product, with its price as both a Float and a string, plus plan and billing
 * period types.
 */
package unnamed

data class InAppBillingProduct(
    val appProduct: AppProduct,
    val priceUnit: String,
    val currencyCode: String,
    val currentPrice: Float,
    val productPrice: String,
    val productUnitStr: String?,
    val productUnit: PlanPeriod,
    val displayType: BillingPeriod,
)
