/*
 * Syncs the selected tab to the pager's current page, using that page as an index into tabs.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SelectLinkItemCoroutine(
    private val selectedTab: MutableState<NoteLinkTab>,
    private val tabs: List<NoteLinkTab>,
    private val pagerState: SizedSpacing,
) {
    fun run(): Unit {
        val page = pagerState.currentPage()
        selectedTab.value = tabs[page]
    }
}
