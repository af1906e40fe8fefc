/*
 * Runs the skill library screen: Compose UI callbacks are small function objects that update the
 * view model's uiState or its search controller's state, then launch view-model coroutines. Each
 * action checks in-progress flags and sets them synchronously before launching, so repeated taps
 * don't start duplicate loads. One-off SkillUpdateResult events are collected while the
 * composition is active and become toasts or open SkillCreateActivity. Search keeps a generation
 * counter that every query change bumps, cancelling running jobs and passing the new value to
 * search and loadMore. Leaving the page goes through finishThisPage, which reports the action once
 * and finishes.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.BaseComposeActivity
import unnamed.SkillLibraryScreenContent
import unnamed.SkillLibraryUiState
import unnamed.SkillListItem
import unnamed.SkillSearchState
import unnamed.SkillTab
import unnamed.StableMarker
import unnamed.ToastHelper

class SkillLibraryActivity : BaseComposeActivity() {

    val viewModel: SkillLibraryViewModel by viewModels()
    /**
     * Set on the first finishThisPage call so the action is emitted and finish() runs at most
     * once, even if back is pressed repeatedly.
     */
    var finishRequested = false

    @StableMarker
    override fun onBackPressed() {
        // A back press is reported to listeners as Closed rather than just finishing.
        finishThisPage(SkillLibraryAction.Closed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) starts this collector once per composition and cancels it
                // when the composition leaves.
                viewModel.events.collect(StateEventHandler(this@SkillLibraryActivity))
            }
            SkillLibraryScreenContent(
                activity = this,
                onLoadMoreSearch = ResultFetchAction(viewModel),
                onLoadMoreExplore = ExploreRefreshAction(viewModel),
                onLoadSkillDetail = SkillDetailAction(viewModel),
                onToggleSkill = SkillToggleAction(viewModel),
                onTabSelected = TabSelectAction(viewModel),
                onOpenSearch = ResetAction(viewModel),
                onCloseSearch = ClearInputAction(viewModel),
                onQueryChange = QueryChangeAction(viewModel),
            )
        }
        val model = viewModel
        val state = model.uiState
        // Start the first load only once per view model
        if (!model.initialLoadStarted && !state.value.isLoading) {
            // The view model survives configuration changes, so a recreated activity finds this
            // flag set and does not reload.
            model.initialLoadStarted = true
            // Replacing the whole state with isLoading true makes the tab and explore paging
            // guards skip until loadInitial finishes.
            state.value = SkillLibraryUiState(isLoading = true)
            model.viewModelScope.launch {
                model.loadInitial()
            }
        }
    }

    fun finishThisPage(action: SkillLibraryAction) {
        if (finishRequested) return
        finishRequested = true

        // MainScope is not tied to this activity, so the emit is not cancelled when finish()
        // destroys the page right after.
        MainScope().launch {
            SkillLibraryEvents.actions.emit(action)
        }

        finish()
    }

    private class StateEventHandler(
        private val activity: SkillLibraryActivity,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every event is expected to be a SkillUpdateResult; any other value makes this cast
            // throw.
            val result = value as SkillUpdateResult
            when (result) {
                SkillUpdateResult.Added -> {
                    activity.lifecycleScope.launch {
                        // SkillEditorActivity.launch(activity, SkillEditMode.Create): the editor is SkillCreateActivity, with no skill to edit.
                        activity.startActivity(android.content.Intent(activity, SkillCreateActivity::class.java))
                    }
                }

                SkillUpdateResult.Removed -> {
                    ToastHelper.showCustomToast(activity, activity.getString(R.string.mylist_remove_reminder_success))
                }

                SkillUpdateResult.BuiltInSkillCannotRemove -> {
                    ToastHelper.showCustomToast(activity, activity.getString(R.string.Search_local_skill_card_cannot_delete))
                }

                is SkillUpdateResult.SkillLimitReached -> {
                    val message = result.message
                    // A non-blank server message is shown as is; a null or blank one falls back to
                    // the generic server error text.
                    val toastMessage = if (message != null && message.isNotBlank()) {
                        message
                    } else {
                        activity.getString(R.string.ServerError_common)
                    }
                    ToastHelper.showCustomToast(activity, toastMessage)
                }

                SkillUpdateResult.OperationFailed -> {
                    ToastHelper.showCustomToast(activity, activity.getString(R.string.ServerError_common))
                }
            }
        }
    }

    private class ClearInputAction(
        private val viewModel: SkillLibraryViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Leaves search mode and clears every search field, so the next search opens with no
            // old results or cursor.
            viewModel.searchController.reset()
            val state = viewModel.uiState
            state.value = state.value.copy(
                exploreSkillsForSearch = emptyList(),
                searchNextCursor = null,
                searchKeyword = "",
                isSearchLoading = false,
                isSearchLoadingMore = false,
                searchHasMore = false,
                isSearchFailed = false,
                //w hasSearched = false: the state keeps no such flag
                isSearchMode = false,
            )
        }
    }

    private class QueryChangeAction(
        private val viewModel: SkillLibraryViewModel,
    ) : (String) -> Unit {
        override fun invoke(text: String) {
            // Typing is ignored outside search mode.
            if (viewModel.uiState.value.isSearchMode) {
                val controller = viewModel.searchController
                val query = text.trim()
                val searchState = controller.state
                // The search restarts only when the trimmed query changes or the last search
                // failed. For example, "abc " after "abc" trims to the same query and does nothing
                // unless that search errored.
                if (query != searchState.value.query || searchState.value.isError) {
                    // A new generation makes results of older requests stale
                    controller.generation += 1L
                    controller.searchJob?.cancel(null)
                    controller.loadMoreJob?.cancel(null)
                    controller.searchJob = null
                    controller.loadMoreJob = null
                    // An empty query leaves an idle state with isLoading false and launches no
                    // job.
                    searchState.value = SkillSearchState(query = query, isLoading = query.isNotEmpty())
                    if (query.isNotEmpty()) {
                        // The generation is read after the increment, so this search carries the
                        // newest value.
                        val generation = controller.generation
                        controller.searchJob = controller.scope.launch {
                            controller.search(query, generation)
                        }
                    }
                }
            }
        }
    }

    private class ResetAction(
        private val viewModel: SkillLibraryViewModel,
    ) : () -> Unit {
        override fun invoke() {
            val state = viewModel.uiState
            // Does nothing when search is already open, so an open query and its results are kept.
            if (!state.value.isSearchMode) {
                viewModel.searchController.reset()
                state.value = state.value.copy(
                    exploreSkillsForSearch = emptyList(),
                    isSearchMode = true,
                )
            }
        }
    }

    private class TabSelectAction(
        private val viewModel: SkillLibraryViewModel,
    ) : (SkillTab) -> Unit {
        override fun invoke(tab: SkillTab) {
            val state = viewModel.uiState
            val value = state.value
            // Tab changes are dropped while a load runs, for the tab already shown, and for
            // RECENTS when showRecents is false.
            if (!value.isLoading && tab != value.selectedTab && (tab != SkillTab.RECENTS || value.showRecents)) {
                // The old tab's items and explore cursor are cleared before loadTab, so the new
                // tab never pages with the previous tab's cursor.
                state.value = value.copy(
                    skills = emptyList(),
                    exploreNextCursor = null,
                    exploreHasMore = false,
                    selectedTab = tab,
                    isLoading = true,
                    isLoadingMore = false,
                )
                viewModel.viewModelScope.launch {
                    viewModel.loadTab(tab)
                }
            }
        }
    }

    private class SkillToggleAction(
        private val viewModel: SkillLibraryViewModel,
    ) : (SkillListItem, Boolean) -> Unit {
        override fun invoke(skillListItem: SkillListItem, enabled: Boolean) {
            val skillId = skillListItem.id
            val state = viewModel.uiState
            val value = state.value
            // An id in updatingSkillIds marks a toggle in flight, so repeated taps are dropped
            // until it clears. Blank ids are ignored.
            if (skillId.isNotBlank() && !value.updatingSkillIds.contains(skillId)) {
                // Disabling a built-in skill sends no request; it only emits the event that shows
                // the cannot-delete toast.
                if (!enabled && skillListItem.isBuiltIn) {
                    viewModel.eventSink.tryEmit(SkillUpdateResult.BuiltInSkillCannotRemove)
                } else {
                    // The id stays in updatingSkillIds until toggleSkill clears it, which is what
                    // blocks repeat toggles.
                    state.value = value.copy(updatingSkillIds = value.updatingSkillIds + skillId)
                    viewModel.viewModelScope.launch {
                        viewModel.toggleSkill(skillId, enabled)
                    }
                }
            }
        }
    }

    private class SkillDetailAction(
        private val viewModel: SkillLibraryViewModel,
    ) : (String) -> Unit {
        override fun invoke(skillId: String) {
            val state = viewModel.uiState
            if (skillId.isNotBlank()) {
                val detail = state.value.skillDetails[skillId]
                // A detail is loaded only when it has no entry or its entry is neither Loading nor
                // Success, so a failed load can be retried while a loaded one is reused.
                if (detail !is SkillDetailState.Loading && detail !is SkillDetailState.Success) {
                    val value = state.value
                    val details = state.value.skillDetails
                    // Loading is stored before the launch, so a second call for the same id before
                    // the result arrives is skipped.
                    state.value = value.copy(skillDetails = details + (skillId to SkillDetailState.Loading))
                    viewModel.viewModelScope.launch {
                        viewModel.loadSkillDetail(skillId)
                    }
                }
            }
        }
    }

    private class ExploreRefreshAction(
        private val viewModel: SkillLibraryViewModel,
    ) : () -> Unit {
        override fun invoke() {
            val state = viewModel.uiState
            val value = state.value
            val cursor = value.exploreNextCursor
            // Explore paging runs only on the EXPLORE tab, with no load in progress, more pages
            // reported and a non-blank cursor.
            if (value.selectedTab == SkillTab.EXPLORE && !value.isLoading && !value.isLoadingMore &&
                value.exploreHasMore && cursor != null && cursor.isNotBlank()
            ) {
                // isLoadingMore is set here so that scroll callbacks arriving before
                // loadMoreExplore returns don't request the same page again.
                state.value = value.copy(isLoadingMore = true)
                viewModel.viewModelScope.launch {
                    viewModel.loadMoreExplore(cursor)
                }
            }
        }
    }

    private class ResultFetchAction(
        private val viewModel: SkillLibraryViewModel,
    ) : () -> Unit {
        override fun invoke() {
            if (viewModel.uiState.value.isSearchMode) {
                val controller = viewModel.searchController
                val searchState = controller.state
                val value = searchState.value
                val cursor = value.cursor
                // Search paging needs a non-blank query, no search or page load running, more
                // results reported and a non-blank cursor.
                if (value.query.isNotBlank() && !value.isLoading && !value.isLoadingMore && value.hasMore &&
                    cursor != null && cursor.isNotBlank()
                ) {
                    // The generation is captured now, so a query change during loadMore bumps the
                    // counter past this value.
                    val generation = controller.generation
                    val query = value.query
                    searchState.value = value.copy(isLoadingMore = true)
                    // The job is kept so that the next query change can cancel it.
                    controller.loadMoreJob = controller.scope.launch {
                        controller.loadMore(query, cursor, generation)
                    }
                }
            }
        }
    }

    companion object {
        const val RESULT_NONE: Int = 0
    }
}
