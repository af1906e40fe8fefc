/*
 * Pairs an in-app billing product with the store value used to pay.
 */
package unnamed

internal data class PendingSubscriptionPurchase(
    val product: InAppBillingProduct,
    val payType: AppStore,
)
