package unnamed

/**
 * Dispatches the purchase result to the appropriate callback.
 *
 * Branches:
 * 1. [PurchaseResult.PurchaseSuccess] -> [onSuccess]
 * 2. [PurchaseResult.PurchaseCanceled] -> no action
 * 3. [PurchaseResult.PurchaseFailed] -> [onFailure] with [PurchaseResult.PurchaseFailed.message]
 *
 * @param result The purchase result
 * @param onSuccess Callback invoked when purchase succeeds
 * @param onFailure Callback invoked when purchase fails, receives the failure message
 */
suspend fun dispatchResult(
    result: PurchaseResult,
    onSuccess: suspend () -> Unit,
    onFailure: suspend (String) -> Unit
) {
    // A failure message reaches only onFailure; success calls onSuccess with no argument.
    when (result) {
        PurchaseResult.PurchaseSuccess -> onSuccess()
        // A cancelled purchase is not a failure, so neither callback is called.
        PurchaseResult.PurchaseCanceled -> Unit
        // Not confirmed yet, and not a failure, so neither callback is called.
        PurchaseResult.PurchasePending -> Unit
        is PurchaseResult.PurchaseFailed -> onFailure.invoke(result.message)
    }
}
