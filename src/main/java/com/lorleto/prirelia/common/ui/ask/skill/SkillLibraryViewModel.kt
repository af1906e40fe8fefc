/*
 * Builds pages of skill list rows and holds the skill library's state. The view model's search
 * asks the repository for one page of PAGE_SIZE items from a cursor and maps each server skill to
 * a SkillListItem; tab loads and the explore search both go through it. The heavier loads go to
 * job objects that are handed the view model. SkillSearchController keeps the explore search's own
 * state under a generation counter, so a page that comes back for an older query is dropped.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AgentSkillRepository
import unnamed.AgentSkillResponse
import unnamed.LoadInitialSkills
import unnamed.LoadMoreExploreSkills
import unnamed.RefreshTabAfterEditJob
import unnamed.SkillLibraryCollector
import unnamed.SkillLibraryUiState
import unnamed.SkillListItem
import unnamed.SkillSearchState
import unnamed.SkillTab

/**
 * The skill library's state and loads (written from its callers: SkillLibraryActivity's actions,
 * the load, toggle and detail jobs of this folder and unnamed/).
 */
class SkillLibraryViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
    val repository = AgentSkillRepository(application)
    val uiState = MutableStateFlow(SkillLibraryUiState())
    var initialLoadStarted = false
    /**
     * With no replay, a value emitted while nothing collects is dropped; the buffer of 8 lets
     * tryEmit succeed without suspending while collectors lag by up to 8 results.
     */
    val eventSink = MutableSharedFlow<SkillUpdateResult>(extraBufferCapacity = 8)
    val events: MutableSharedFlow<SkillUpdateResult> get() = eventSink
    /**
     * This is created before the init block below, so it already exists when the collector starts.
     */
    val searchController = SkillSearchController(viewModelScope, this)

    /** One page of a tab's skills. */
    data class SkillPage(val skills: List<SkillListItem>, val nextCursor: String?, val hasMore: Boolean)

    init {
        viewModelScope.launch { SkillLibraryCollector(this@SkillLibraryViewModel).collect() }
    }

    /** A tab's page; a failed load shows as an empty one. */
    suspend fun loadSkills(tab: SkillTab, cursor: String?): SkillPage =
        search(tab.scope, null, cursor) ?: SkillPage(emptyList(), null, false)

    /** A page of the server's skills, null when the request failed. */
    suspend fun search(scope: String, query: String?, cursor: String?): SkillPage? {
        // A null response means the request failed and yields null; loadSkills turns that into an
        // empty page with hasMore false.
        val response = repository.listSkills(scope, query, PAGE_SIZE, cursor) ?: return null
        return SkillPage(response.items.orEmpty().map { it.toListItem() }, response.nextCursor, response.hasMore)
    }

    suspend fun loadInitial() = LoadInitialSkills(this).run()

    suspend fun loadTab(tab: SkillTab) = RefreshTabAfterEditJob(this).run(tab)

    suspend fun loadMoreExplore(cursor: String) = LoadMoreExploreSkills(this, cursor).invoke()

    suspend fun toggleSkill(skillId: String, enabled: Boolean) = updateSkillEnabledJob(this, skillId, enabled)

    suspend fun loadSkillDetail(skillId: String) = loadSkillDetailContinuation(skillId)

    private fun AgentSkillResponse.toListItem() =
        SkillListItem(id, name, author.orEmpty(), description.orEmpty(), isOwner, isDefault, isEnabled, icon)

    companion object {
        const val PAGE_SIZE = 20
    }
}

/**
 * Runs the library's searches: each query gets a generation, and a page whose generation is no
 * longer current is dropped.
 */
class SkillSearchController(val scope: CoroutineScope, private val viewModel: SkillLibraryViewModel) {
    val state = MutableStateFlow(SkillSearchState())
    var generation = 0L
    var searchJob: Job? = null
    var loadMoreJob: Job? = null

    fun reset() {
        // The generation is bumped before the jobs are cancelled, so any page already returned for
        // an older call fails the check in search or loadMore. For example, a search started at 3
        // that finishes after reset sees 4 and writes nothing.
        generation += 1L
        searchJob?.cancel()
        loadMoreJob?.cancel()
        searchJob = null
        loadMoreJob = null
        state.value = SkillSearchState()
    }

    suspend fun search(query: String, generation: Long) {
        val page = viewModel.search(SkillTab.EXPLORE.scope, query, null)
        if (generation != this.generation) return
        // A failure keeps the previous query and results and only flips the flags. A success
        // replaces the whole state, so its other flags go back to their defaults.
        state.value = if (page == null) {
            state.value.copy(isLoading = false, isError = true)
        } else {
            SkillSearchState(query, page.skills, page.nextCursor, page.hasMore)
        }
    }

    suspend fun loadMore(query: String, cursor: String, generation: Long) {
        val page = viewModel.search(SkillTab.EXPLORE.scope, query, cursor)
        if (generation != this.generation) return
        val current = state.value
        state.value = if (page == null) {
            current.copy(isLoadingMore = false, loadMoreFailed = true)
        } else {
            // distinctBy keeps the first copy of each id, so a skill repeated on the next page
            // stays once, at its earlier place: [a, b] plus [b, c] gives [a, b, c].
            current.copy(results = (current.results + page.skills).distinctBy { it.id }, cursor = page.nextCursor,
                hasMore = page.hasMore, isLoadingMore = false, loadMoreFailed = false)
        }
    }
}

/** Where the library reports what it did as it closes (SkillLibraryActivity.finishThisPage). */
object SkillLibraryEvents {
    val actions = MutableSharedFlow<SkillLibraryAction>(extraBufferCapacity = 8)
}
