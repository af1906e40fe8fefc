/*
 * Selects the given tab, then scrolls to its position in tabs; a tab absent from tabs yields index
 * -1.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SelectLinkAndScrollCoroutine(
    private val tab: NoteLinkTab,
    private val selectedTab: MutableState<NoteLinkTab>,
    private val pagerState: SizedSpacing,
    private val tabs: List<NoteLinkTab>,
) {
    suspend fun run() {
        selectedTab.value = tab
        pagerState.scrollToPage(tabs.indexOf(selectedTab.value))
    }
}
