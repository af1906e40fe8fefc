/*
 * Loads the recents tab and then the explore tab, and writes one updated UI state that selects
 * explore and clears both loading flags.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel

class LoadInitialSkills(
    private val viewModel: SkillLibraryViewModel
) {
    suspend fun run() {
        val recentState = viewModel.loadSkills(SkillTab.RECENTS, null)
        val exploreState = viewModel.loadSkills(SkillTab.EXPLORE, null)

        val currentFILTER_STATE = viewModel.uiState.value
        
        // Only explore results are stored; the recent results tell whether the recents tab shows.
        val newFILTER_STATE = currentFILTER_STATE.copy(
            skills = exploreState.skills,
            exploreNextCursor = exploreState.nextCursor,
            exploreHasMore = exploreState.hasMore,
            selectedTab = SkillTab.EXPLORE,
            showRecents = recentState.skills.isNotEmpty(),
            isLoading = false,
            isSearchLoading = false
        )
        // A single assignment publishes every field together, and any change made to uiState
        // between the read above and this line is overwritten.
        viewModel.uiState.value = newFILTER_STATE
    }
}
