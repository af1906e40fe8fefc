/*
 * Holds the Compose state behind a chat-history sheet: a pinned list and a regular list of
 * sessions paged from the repository, a separately paged list of search results, and per-session
 * busy markers. historyFlow follows the current profile's uid to the DAO's session flow. The
 * suspend methods fetch pages of 20, fall back to locally stored sessions when a remote call
 * returns null, and copy pin, rename and removal changes into all three lists. Loading flags act
 * as guards, so a method returns early instead of overlapping a running request. The search
 * methods also compare searchQuery after each await and drop results that belong to a replaced
 * query.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import com.lorleto.prirelia.R

/**
 * context supplies preferences, the config manager and toasts; queryHandler receives a session id
 * once generateTitleIfNeeded has confirmed that the session exists.
 */
class ChatHistorySheetState(
    val context: Context,
    val repository: AgentSessionRepository,
    val queryHandler: suspend (String) -> Unit
)
{

    // Sessions of the current profile; an empty list while no uid is known
    val historyFlow = ConfigManager.getInstance(context).profileFlow.flatMapLatest { profile
        ->
        val uid = profile?.uid?.takeIf {
            it.isNotBlank()
        }
                ?: return@flatMapLatest flowOf(emptyList<AgentSessionRecord>())
        // The DAO's flow holds the uid's session records
        @Suppress("UNCHECKED_CAST")
        (repository.agentDao.getSession(uid) as Flow<List<AgentSessionRecord>>)
    }

    val isRefreshing = mutableStateOf(false)

    // Whether the history sheet (AskChatHistorySheetUI's ChatHistorySheet) is shown
    val toolbarVisible = mutableStateOf(false)

    /**
     * Both lists are filled from the first summary page, but later pages append only to items, so
     * every pinned session shown comes from the first page.
     */
    val pinnedItems = SnapshotStateList<AgentSessionItemResponse>()
    val items = SnapshotStateList<AgentSessionItemResponse>()
    /**
     * Holds ids with a pin toggle in flight; togglePin and generateTitleIfNeeded each skip an id
     * found here or in loadingIds, so the two operations never run together for one session.
     */
    val deletingIds = SnapshotStateList<String>()
    val filter = mutableStateOf(FilterType.ALL)

    /**
     * A null cursor makes loadMoreHistory return at once; it is set to null after a local
     * snapshot, which has no further pages.
     */
    val nextCursor = mutableStateOf<String?>(null)
    val hasMore = mutableStateOf(false)
    val isLoadingFirstPage = mutableStateOf(false)
    val isLoadingMore = mutableStateOf(false)
    /**
     * Set when a refresh gets neither a remote page nor a local snapshot, or when it keeps the
     * lists already shown after a failed remote call; a successful load-more clears it.
     */
    val isExhausted = mutableStateOf(false)

    val searchResults = SnapshotStateList<AgentSessionItemResponse>()
    val searchQuery = mutableStateOf("")
    val searchCursor = mutableStateOf<String?>(null)
    val searchHasMore = mutableStateOf(false)
    val isSearching = mutableStateOf(false)
    val isSearchLoadingMore = mutableStateOf(false)
    /**
     * Set when the remote search fails and the local search either cannot run without a uid or
     * returns null.
     */
    val searchIsExhausted = mutableStateOf(false)

    /**
     * Holds ids while generateTitleIfNeeded runs for them.
     */
    val loadingIds = SnapshotStateList<String>()

    /**
     * Asks the repository whether the session still exists; if so, removes it from all three lists
     * and then passes the id to queryHandler, otherwise shows the failed_to_delete toast. The id
     * stays in loadingIds until the call ends, even on an exception, so a repeat call for the same
     * session is ignored meanwhile.
     */
    suspend fun generateTitleIfNeeded(item: AgentSessionItemResponse) {
        val sessionId = item.id.takeIf {
            it.isNotBlank()
        }
                ?: return
        if (sessionId in loadingIds)
        {
            return
        }
        if (sessionId in deletingIds)
        {
            return
        }
        loadingIds.add(sessionId)
        try
        {
            val exists = repository.checkSessionExists(sessionId)
            if (exists)
            {
                pinnedItems.removeAll {
                    it.id == sessionId
                }
                items.removeAll {
                    it.id == sessionId
                }
                searchResults.removeAll {
                    it.id == sessionId
                }
                queryHandler(sessionId)
            }
            else
            {
                ToastHelper.show(context, R.string.failed_to_delete)
            }
        } finally
        {
            loadingIds.remove(sessionId)
        }
    }

    /**
     * Reloads the first page with no cursor and replaces both lists. It returns at once while a
     * refresh runs, and the same flag makes loadMoreHistory stand down until the refresh ends.
     */
    suspend fun refreshHistory()
    {
        if (isLoadingFirstPage.value)
        {
            return
        }
        isLoadingFirstPage.value = true
        try
        {
        isExhausted.value = false
        val result = repository.fetchSessionSummary(limit = 20, cursor = null)
        if (result != null)
        {
            pinnedItems.clear()
            items.clear()
            pinnedItems.addAll(result.pinned ?: emptyList())
            items.addAll(result.items ?: emptyList())
            nextCursor.value = result.nextCursor
            hasMore.value = result.hasMore
            isLoadingFirstPage.value = false
            return
        }
        // The local snapshot is only used when nothing is shown yet
        val uid = context.getPreferences().uid
        // With a known uid and both lists empty, a null remote result loads the local snapshot; if
        // anything is already shown, the lists stay as they are and only isExhausted is raised.
        if (uid == null || pinnedItems.isNotEmpty() || items.isNotEmpty())
        {
            isExhausted.value = true
            isLoadingFirstPage.value = false
            return
        }
        val localResult = repository.loadSessionSnapshot(uid)
        if (localResult != null)
        {
            pinnedItems.clear()
            items.clear()
            pinnedItems.addAll(localResult.pinned ?: emptyList())
            items.addAll(localResult.items ?: emptyList())
            nextCursor.value = null
            hasMore.value = false
        }
        else
        {
            isExhausted.value = true
        }
        } finally
        {
            isLoadingFirstPage.value = false
        }
    }

    /**
     * Appends the next page to items. It runs only with a cursor, no refresh or load-more in
     * progress, and hasMore true.
     */
    suspend fun loadMoreHistory()
    {
        val cursor = nextCursor.value ?: return
        if (isLoadingFirstPage.value)
        {
            return
        }
        if (isLoadingMore.value)
        {
            return
        }
        if (!hasMore.value)
        {
            return
        }
        isLoadingMore.value = true
        try
        {
        val result = repository.fetchSessionSummary(
            limit = 20,
            cursor = cursor
        )
        if (result != null)
        {
            items.addAll(result.items ?: emptyList())
            nextCursor.value = result.nextCursor
            hasMore.value = result.hasMore
            isExhausted.value = false
        }
        else
        {
            // A failed page stops further paging but leaves nextCursor and the loaded items
            // untouched.
            hasMore.value = false
        }
        } finally
        {
            isLoadingMore.value = false
        }
    }

    /**
     * Pages search results the way loadMoreHistory pages history, keyed by the query captured
     * before the await.
     */
    suspend fun loadMoreSearch()
    {
        val query = searchQuery.value
        if (query.isBlank())
        {
            return
        }
        val cursor = searchCursor.value ?: return
        if (isSearching.value)
        {
            return
        }
        if (isSearchLoadingMore.value)
        {
            return
        }
        if (!searchHasMore.value)
        {
            return
        }
        isSearchLoadingMore.value = true
        try
        {
            val result = repository.fetchSessionPage(
                query = query,
                limit = 20,
                                         cursor = cursor
            )
            // Results of a query that was replaced meanwhile are dropped
            if (searchQuery.value != query)
            {
                return
            }
            if (result != null)
            {
                searchResults.addAll(result.items ?: emptyList())
                searchCursor.value = result.nextCursor
                searchHasMore.value = result.hasMore
                searchIsExhausted.value = false
            }
            else
            {
                searchHasMore.value = false
            }
        } finally
        {
            // The flag is left alone when the query changed, so an older request cannot reset a
            // flag that now belongs to a newer query's request.
            if (searchQuery.value == query)
            {
                isSearchLoadingMore.value = false
            }
        }
    }

    /**
     * Ignores blank ids and titles that trim to nothing; for example "  Trip  " is sent as "Trip".
     * The lists change only after the repository reports success.
     */
    suspend fun renameItem(
        item: AgentSessionItemResponse,
        title: String
    )
    {
        val sessionId = item.id.takeIf {
            it.isNotBlank()
        }
                ?: return
        val newTitle = title.trim().takeIf {
            it.isNotEmpty()
        }
                ?: return
        val success = repository.submitFeedback(sessionId, newTitle)
        if (!success)
        {
            ToastHelper.show(context, R.string.failed_to_delete)
            return
        }
        replaceTitleInList(newTitle, sessionId, pinnedItems)
        replaceTitleInList(newTitle, sessionId, items)
        replaceTitleInList(newTitle, sessionId, searchResults)
    }

    /**
     * Also resets both in-flight flags. Changing searchQuery here is what tells a running search
     * or load-more that its results are stale.
     */
    fun clearSearch()
    {
        searchQuery.value = ""
        searchResults.clear()
        searchCursor.value = null
        searchHasMore.value = false
        isSearching.value = false
        isSearchLoadingMore.value = false
        searchIsExhausted.value = false
    }

    /**
     * Starts a fresh search for the trimmed query, and an empty query clears the search instead.
     * It refuses while any search request runs and skips a query whose results are already shown:
     * typing "abc " after "abc" trims to "abc", so nothing is fetched.
     */
    suspend fun search(query: String)
    {
        val trimmed = query.trim()
        if (trimmed.isEmpty())
        {
            clearSearch()
            return
        }
        if (isSearching.value)
        {
            return
        }
        if (isSearchLoadingMore.value)
        {
            return
        }
        if (searchQuery.value == trimmed && searchResults.isNotEmpty())
        {
            return
        }
        // searchQuery is set before the await so the staleness checks after it compare against
        // this query.
        searchQuery.value = trimmed
        searchResults.clear()
        searchCursor.value = null
        searchHasMore.value = false
        isSearching.value = true
        searchIsExhausted.value = false
        try
        {
            val pageResult = repository.fetchSessionPage(
                query = trimmed,
                                             limit = 20,
                                             cursor = null
            )
            if (searchQuery.value != trimmed)
            {
                return
            }
            if (pageResult != null)
            {
                searchResults.addAll(pageResult.items ?: emptyList())
                searchCursor.value = pageResult.nextCursor
                searchHasMore.value = pageResult.hasMore
            }
            else
            {
                // Remote search failed: search the local sessions instead
                val uid = context.getPreferences().uid
                if (uid
                        != null
                )
                {
                    val searchResult = repository.searchSessions(uid, trimmed)
                    if (searchQuery.value != trimmed)
                    {
                        return
                    }
                    if (searchResult != null)
                    {
                        searchResults.addAll(searchResult.items ?: emptyList())
                        // Local results come as a single page, so paging is switched off.
                        searchCursor.value = null
                        searchHasMore.value = false
                    }
                    else
                    {
                        searchIsExhausted.value = true
                    }
                }
                else
                {
                    searchIsExhausted.value = true
                }
            }
        } finally
        {
            if (searchQuery.value == trimmed)
            {
                isSearching.value = false
            }
        }
    }

    /**
     * Flips isPinned as carried by the passed item, not by the stored copy, and on success applies
     * the change through updatePinnedState. deletingIds marks the id while the repository call
     * runs.
     */
    suspend fun togglePin(item: AgentSessionItemResponse)
    {
        val sessionId = item.id.takeIf {
            it.isNotBlank()
        }
                ?: return
        if (sessionId in deletingIds)
        {
            return
        }
        if (sessionId in loadingIds)
        {
            return
        }
        deletingIds.add(sessionId)
        try
        {
            val newPinned = !item.isPinned
            val success = repository.updatePinned(sessionId, newPinned)
            if (success)
            {
                updatePinnedState(sessionId, newPinned)
                ToastHelper.show(context, if (newPinned) R.string.pin_success else R.string.pin_cancel_success)
            }
            else
            {
                ToastHelper.show(context, R.string.failed_to_delete)
            }
        } finally
        {
            deletingIds.remove(sessionId)
        }
    }

    /**
     * Takes the stored item from pinnedItems first, then from items, and returns if neither has
     * it. Example of pinning a session found only at items[3]: a pinned copy is inserted at
     * pinnedItems[0] and also replaces items[3]. Example of unpinning a session found only at
     * pinnedItems[0]: it is removed there and an unpinned copy goes to the front of items.
     */
    fun updatePinnedState(
        sessionId: String,
        pinned: Boolean
    )
    {
        val pinnedIndex = pinnedItems.indexOfFirst {
            it.id == sessionId
        }
        val resultIndex = items.indexOfFirst {
            it.id == sessionId
        }
        val item = when
        {
            pinnedIndex >= 0 -> pinnedItems[pinnedIndex]
            resultIndex >= 0 -> items[resultIndex]
            else -> null
        }
                ?: return
        val updatedItem = item.copy(isPinned = pinned)
        if (pinned)
        {
            if (pinnedIndex
                    >= 0
            )
            {
                pinnedItems[pinnedIndex] = updatedItem
            }
            else
            {
                pinnedItems.add(0, updatedItem)
            }
        }
        else if (pinnedIndex
                >= 0
        )
        {
            pinnedItems.removeAt(pinnedIndex)
        }
        if (resultIndex
                >= 0
        )
        {
            items[resultIndex] = updatedItem
        }
        else if (!pinned)
        {
            items.add(0, updatedItem)
        }
        // Search results only get the flag updated; their order is kept.
        val searchIndex = searchResults.indexOfFirst {
            it.id == sessionId
        }
        if (searchIndex
                >= 0
        )
        {
            searchResults[searchIndex] = searchResults[searchIndex].copy(isPinned = pinned)
        }
    }

    companion object
    {
        // Replaces the first entry with the id by a copy carrying the new title, at the same
        // position; a list without the id is left unchanged.
        private fun replaceTitleInList(
            title: String,
            sessionId: String,
            list: MutableList<AgentSessionItemResponse>
        )
        {
            val index = list.indexOfFirst {
                it.id == sessionId
            }
            if (index
                    < 0
            )
            {
                return
            }
            list[index] = list[index].copy(title = title)
        }
    }
}
