/*
 * Copies each emission of the dismissed sidebar ad ids flow for the stored context into the
 * container's value, replacing the previous set every time.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.collect

internal class SidebarAdsCollector(private val context: Context)
{
    suspend fun TypedContainer<Set<String>>.collectDismissedSidebarAds()
    {
        dismissedSidebarAdIds(this@SidebarAdsCollector.context).collect { dismissed ->
            this@collectDismissedSidebarAds.value = dismissed
        }
    }
}
