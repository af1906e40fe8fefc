package unnamed

/**
 * The application's billing entry points, which the voice keyboard's panel offers when the
 * keyboard's quota is used up.
 */
interface BillingHost {
    fun startBilling()

    fun restorePurchases()
}
