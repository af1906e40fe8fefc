package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation actions of the note sidebar.
 */
class SidebarNavigator(
    context: Context,
    val scope: CoroutineScope,
    val drawerState: RevealDrawerState,
    val sidebarState: MainRootViewModel,
    val viewModel: NoteViewModel2,
) {
    /**
     * onPresent runs only after the drawer finishes animating to its start position, so it never
     * fires mid-animation.
     */
    fun presentFromHost(onPresent: () -> Unit) {
        scope.launch {
            drawerState.animateToStart()
            onPresent()
        }
    }

    fun openAsk(requestId: String) {
        sidebarState.openChat(requestId, AskTaskType.NormalTask)
        drawerState.requestClose()
    }

    fun selectItem(item: ListItem) {
        sidebarState.openFeed()
        // Selecting the item already shown keeps the filter and bumps the refresh counter to the
        // current time, so observers reload.
        if (isSameItem(viewModel.listSource.value, item)) {
            viewModel.refreshCounter.value = System.currentTimeMillis()
            if (item is ListItem.Folder) viewModel.markRefreshedNow() else viewModel.markRefreshed()
        } else {
            viewModel.setSourceFilter(item)
        }
        drawerState.requestClose()
    }
}
