/*
 * Suspends on the billing activity's finishWhenSubscribed and returns once that call completes.
 */
package unnamed

import com.lorleto.prirelia.common.ui.billing.BillingActivity

private object GoRestoreContinuation {
    suspend fun goRestore(
        activity: BillingActivity,
    ) {
        activity.finishWhenSubscribed()
    }
}
