/*
 * Mirrors a search controller's state flow into the skill library's UI state: collect suspends
 * while the flow keeps emitting, and each emitted search state is copied field by field onto the
 * search-related properties of the current UI state.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SkillLibraryCollector(private val viewModel: SkillLibraryViewModel) {
    suspend fun collect() {
        viewModel.searchController.state.collect(Emitter(viewModel))
    }

    private class Emitter(private val viewModel: SkillLibraryViewModel) : FlowCollector<SkillSearchState> {
        override suspend fun emit(value: SkillSearchState) {
            // copy keeps every non-search field of the current UI state unchanged.
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    exploreSkillsForSearch = value.results,
                    searchNextCursor = value.cursor,
                    searchKeyword = value.query,
                    searchHasMore = value.hasMore,
                    isSearchLoading = value.isLoading,
                    isSearchLoadingMore = value.isLoadingMore,
                    isSearchFailed = value.isError,
                    searchLoadMoreFailed = value.loadMoreFailed,
                )
        }
    }
}
