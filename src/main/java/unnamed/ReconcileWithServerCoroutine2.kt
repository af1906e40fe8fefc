/*
 * Suspending extension that hands token to the binder's bookRepository2 for reconciliation.
 */
package unnamed

suspend fun CardBinder.reconcileWithServer(
    token: String,
) = bookRepository2.reconcile(token)
