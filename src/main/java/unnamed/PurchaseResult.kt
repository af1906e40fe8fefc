package unnamed

/**
 * How a purchase attempt ended: paid, failed with a reason, still pending (not confirmed yet), or
 * cancelled before it began.
 */
sealed interface PurchaseResult {
    data object PurchaseSuccess : PurchaseResult

    data class PurchaseFailed(val message: String) : PurchaseResult

    data object PurchasePending : PurchaseResult

    data object PurchaseCanceled : PurchaseResult
}
