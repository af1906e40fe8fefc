/*
 * Logs a "sub_product_click" event and reports the plan when the pager's current page shows a plan
 * other than the one already selected.
 */
package unnamed

import android.content.Context

class BillingTableClickCoroutine(
    private val plans: List<BillingPlan>,
    private val pagerState: SizedSpacing,
    private val selectedPlan: BillingPlan,
    private val context: Context,
    private val billingType: String,
    private val onPlanSelected: (BillingPlan) -> Unit
) {
    suspend operator fun invoke() {
        val index = pagerState.currentPage()
        // The identity check means an equal but distinct plan instance still counts as new; an
        // index outside plans throws.
        val plan = plans[index].takeIf { it !== selectedPlan }
        if (plan != null) {
            EventUtils.instance.logEvent(
                context,
                "sub_product_click",
                mapOf(
                    "click_location" to plan.id,
                    "type" to billingType
                )
            )
            onPlanSelected(plan)
        }
    }
}
