package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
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
        sidebarState.openChat(requestId, AskTaskType.NormalTask.INSTANCE)
        drawerState.requestClose()
    }

    fun selectItem(item: ListItem) {
        sidebarState.openFeed()
        // Selecting the item already shown keeps the filter and bumps the refresh counter to the
        // current time, so observers reload.
        if (viewModel.listSource.value == item) {
            viewModel.reloadTrigger.value = System.currentTimeMillis()
            if (item is ListItem.ByTopic) viewModel.markRefreshedNow() else viewModel.markRefreshed()
        } else {
            viewModel.setSourceFilter(item)
        }
        drawerState.requestClose()
    }

    /** The sign-in: the introduction, which offers the ways to sign in. */
    fun openLogin(context: Context) {
        context.startActivity(Intent(context, IntroduceActivity::class.java))
    }

    /** The todo inbox: the calendar screen on its todo page, the inbox expanded (as the todo widget opens it). */
    fun openInbox(context: Context) {
        context.startActivity(
            Intent(context, CalendarActivity::class.java).putExtra("initialPage", CalendarPage.Todo.ordinal).putExtra("expandInbox", true)
        )
        drawerState.requestClose()
    }

    /** The user's profile page. */
    fun openProfile(context: Context) {
        context.startActivity(Intent(context, SettingsProfileActivity::class.java))
    }
}
