/*
 * Picks the product list and the fallback selection from two flags, showAnnualPlans first and then
 * isLoading. With annual plans shown, a subscribed user falls back to the first six-month or
 * yearly product and anyone else to the first monthly one. Without annual plans, loading keeps
 * only lifetime products and falls back to the first of them; otherwise the monthly fallback
 * applies. Every branch goes through applyProductSelection, which keeps the current selection
 * while its id is still present.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Replaces the shown product list after a fetch and keeps or resets the selected product.
 */
private class FetchProductsSuspendLambda(
    private val viewModel: InAppBillingViewModel,
    private val subscription: UserInfo?,
    private val productsRef: Ref.ObjectRef<List<InAppBillingProduct>>,
) {

    fun invokeSuspend() {
        val viewModel = viewModel

        if (viewModel.showAnnualPlans.value) {
            // A null subscription counts as not subscribed.
            val hasActiveSubscription = subscription?.isSubscribed() == true

            if (hasActiveSubscription) {
                applyProductSelection(
                    viewModel = viewModel,
                    newProducts = productsRef.element,
                    fallback = {
                        val annualProduct = viewModel.products.firstOrNull { p ->
                            p.productUnit == PlanPeriod.SIX_MONTH || p.productUnit == PlanPeriod.YEAR
                        }
                        annualProduct
                    },
                )
            } else {
                applyProductSelection(
                    viewModel = viewModel,
                    newProducts = productsRef.element,
                    fallback = {
                        viewModel.products.firstOrNull { p -> p.productUnit == PlanPeriod.MONTH }
                    },
                )
            }
        } else {
            // Only lifetime products are offered here
            if (viewModel.isLoading.value) {
                // Example: products [MONTH, LIFETIME, YEAR] become [LIFETIME], and with no
                // matching previous id the fallback selects that lifetime product.
                val lifetimeProducts = productsRef.element.filter { it.productUnit == PlanPeriod.LIFETIME }
                applyProductSelection(
                    viewModel = viewModel,
                    newProducts = lifetimeProducts,
                    fallback = {
                        viewModel.products.firstOrNull()
                    },
                )
            } else {
                applyProductSelection(
                    viewModel = viewModel,
                    newProducts = productsRef.element,
                    fallback = {
                        viewModel.products.firstOrNull { p -> p.productUnit == PlanPeriod.MONTH }
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Replaces the products and keeps the selected product if it is still present,
         * otherwise selects the product given by [fallback].
         */
        fun applyProductSelection(
            viewModel: InAppBillingViewModel,
            newProducts: List<InAppBillingProduct>,
            fallback: () -> InAppBillingProduct?,
        ) {
            val selectedProductId = viewModel.selectedProductId
            val currentId = selectedProductId.value
            val products = viewModel.products
            // The list is cleared and refilled in place, so the fallback lambdas, which read
            // viewModel.products, search the new items.
            products.clear()
            products.addAll(newProducts)
            // The fallback runs only when no new product carries the current id.
            val selected = products.firstOrNull { it.appProduct.productId == currentId } ?: fallback()
            // If the fallback also finds nothing, the selection becomes null.
            selectedProductId.value = selected?.appProduct?.productId
        }
    }
}
