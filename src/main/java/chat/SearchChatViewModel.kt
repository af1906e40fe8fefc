package chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AgentSessionItemResponse
import unnamed.AgentSessionRepository
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ConfigManager

/**
 * The chat list's view model (SearchChatListActivity), written from the activity's calls: the
 * user's chats (the agent sessions, as the assistant's history lists them) and the query and
 * sorting whose changes reload the list.
 */
class SearchChatViewModel(application: Application) : AndroidViewModel(application) {
    val chatRepository: AgentSessionRepository =
        ((application as BaseApplication).generatedComponent() as AppComponent).sessionProvider.get()

    val queryFlow = MutableStateFlow("")

    val sortingFlow = MutableStateFlow(0)

    /**
     * The signed-in user's chats, pinned first: the server's first page, or the stored ones where
     * the server has none. The network client signs the call with the stored access token.
     */
    suspend fun AgentSessionRepository.list(@Suppress("UNUSED_PARAMETER") accessToken: String): List<AgentSessionItemResponse> {
        val server = fetchSessionSummary(50, null)
        val page = server?.takeIf { !it.pinned.isNullOrEmpty() || !it.items.isNullOrEmpty() }
            ?: ConfigManager.getInstance(getApplication()).uid?.let { loadSessionSnapshot(it) }
        return page?.pinned.orEmpty() + page?.items.orEmpty()
    }
}
