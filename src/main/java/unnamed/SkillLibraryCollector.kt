package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SkillLibraryCollector(private val viewModel: SkillLibraryViewModel) {
    suspend fun collect() {
        // Suspends for as long as the search-state flow keeps emitting.
        viewModel.skills.searchState.flow.collect(Emitter(viewModel))
    }

    private class Emitter(private val viewModel: SkillLibraryViewModel) : FlowCollector<SearchState> {
        override suspend fun emit(value: SearchState) {
            // Each emission replaces only the search fields through copy; all other filter fields
            // keep their current values.
            viewModel.filterState.value =
                viewModel.filterState.value.copy(
                    exploreSkillsForSearch = value.b,
                    searchNextCursor = value.c,
                    searchKeyword = value.a,
                    searchHasMore = value.d,
                    isSearchLoading = value.e,
                    isSearchLoadingMore = value.f,
                    isSearchFailed = value.g,
                    searchLoadMoreFailed = value.h,
                )
        }
    }
}
