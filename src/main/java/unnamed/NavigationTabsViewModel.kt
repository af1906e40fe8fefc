/*
 * Builds the ordered tab list for the action-card screen from the cached tabs and the user
 * session's cards. loadTabs reads the tab cache from preferences and splits it by scene. It drops
 * cards tagged with any audio-summary tab. It then rebuilds items with three fixed tabs (-99, -98,
 * then noSelectionId) followed by one tab per cached navigation tab.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.R

class NavigationTabsViewModel(
    private val application: Application
) : BaseViewModel(application) {

    val tabState = PolicyHolder()
    val sceneState = SceneState()
    val selectionState = TranslationRequestState()
    val isLoading = mutableStateOf(false)
    val items = SnapshotStateList<TabItem>()
    val noSelectionId = -97

    suspend fun loadTabs(context: Context) {
        val cachedTabs = context.getPreferences().actionCardTabCache.get() ?: emptyList()
        val audioSummaryTabs = cachedTabs.filter { it.scene == ActionCardScene.AudioSummary.value }
        val navigationTabs = cachedTabs.filter { it.scene == ActionCardScene.Navigation.value }
        val audioTabIds = audioSummaryTabs.mapNotNull { it.id }.toSet()

        // A card is dropped if any of its tab ids is an audio-summary tab id; cards with null tabs
        // are kept.
        val cards = UserSessionManager.factory
            .getInstance(context)
            .visibleActionCards()
            .filter { (it.tabs ?: emptyList()).none(audioTabIds::contains) }

        val shared = TabItem(
            id = -99,
            name = context.getString(R.string.template_tab_mine),
            isShared = true,
            cards = UserSessionManager.factory.getInstance(context).userPrompts(),
        )

        val recent = TabItem(
            id = -98,
            name = context.getString(R.string.template_tab_all),
            isShared = false,
            cards = cards,
        )

        val noSelection = TabItem(
            id = noSelectionId,
            name = context.getString(R.string.template_tab_recent),
            isShared = false,
            cards = UserSessionManager.factory.getInstance(context).loadRecentCards() ?: emptyList(),
        )

        val mapped = navigationTabs.map { tab ->
            val tabId = tab.id ?: -1
            TabItem(
                id = tab.id,
                name = tab.localName,
                isShared = false,
                cards = cards.filter { tabId in (it.tabs ?: emptyList()) },
            )
        }

        // Clearing and then adding replaces the contents in place: the fixed tabs come first, then
        // the navigation tabs in cache order.
        items.clear()
        items.addAll(listOf(shared, recent, noSelection) + mapped)
    }
}
