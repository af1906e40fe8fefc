package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel

class LoadInitialSkills(
    private val viewModel: SkillLibraryViewModel
) {
    suspend fun run() {
        // Both loads finish before state changes, so a failure in either leaves the filter state
        // untouched.
        val recentState = viewModel.loadSkills(ExploreMode.RECENTS, null)
        val exploreState = viewModel.loadSkills(ExploreMode.EXPLORE, null)

        val currentFILTER_STATE = viewModel.filterState.value
        
        // Only explore results are stored; the recent results affect just the loading flag.
        val newFILTER_STATE = currentFILTER_STATE.copy(
            skills = exploreState.skills,
            exploreNextCursor = exploreState.nextCursor,
            exploreHasMore = exploreState.hasMore,
            selectedTab = ExploreMode.EXPLORE,
            isLoading = recentState.skills.isNotEmpty(),
            isSearchLoading = false
        )
        viewModel.filterState.updateState(null, newFILTER_STATE)
    }
}
