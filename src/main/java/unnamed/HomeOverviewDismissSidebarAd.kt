/*
 * Suspend block, given a coroutine scope, that calls dismissSidebarAd on the stored context with
 * the stored adId.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class HomeOverviewDismissSidebarAd(
    private val context: Context,
    private val adId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.dismissSidebarAd(this@HomeOverviewDismissSidebarAd.adId)
    }
}
