package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel

class LoadMoreExploreSkills(
    private val viewModel: SkillLibraryViewModel,
    private val query: String, // the explore page's cursor
) {
    suspend operator fun invoke() {
        val page = viewModel.loadSkills(SkillTab.EXPLORE, query)
        val state = viewModel.uiState.value
        // A page is dropped if the tab or cursor changed while loading, so stale results never
        // merge into another listing.
        if (state.selectedTab == SkillTab.EXPLORE && state.exploreNextCursor == query) {
            // distinctBy keeps the first occurrence, so already-shown skills win over duplicates
            // in the new page.
            val mergedSkills = (state.skills + page.skills).distinctBy { it.id }
            viewModel.uiState.value = state.copy(
                skills = mergedSkills,
                exploreNextCursor = page.nextCursor,
                exploreHasMore = page.hasMore,
                isLoadingMore = false,
            )
        }
    }
}
