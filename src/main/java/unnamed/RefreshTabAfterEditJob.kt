package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel

/**
 * Reloads a single tab after an edit and merges the new [SkillTabResult] into the
 * existing filter state. The explore cursor fields are only taken from the result
 * for [SkillTab.EXPLORE], and nothing is written when the user is no longer on
 * the same tab.
 */
internal class RefreshTabAfterEditJob
    constructor(
        private val viewModel: SkillLibraryViewModel,
    ) {
        suspend fun run(tab: SkillTab) {
            val filterState = viewModel.uiState
            // Loads from a null cursor, and the result replaces skills entirely, dropping any
            // pages appended before.
            val result = viewModel.loadSkills(tab, cursor = null)
            val current = filterState.value
            // State is read after the load suspends, so a tab switch during loading discards the
            // result.
            if (current.selectedTab != tab) return
            // Both loading flags are cleared even if a load-more was still in progress.
            filterState.value =
                current.copy(
                    skills = result.skills,
                    exploreNextCursor =
                        if (tab == SkillTab.EXPLORE) result.nextCursor else current.exploreNextCursor,
                    exploreHasMore =
                        if (tab == SkillTab.EXPLORE) result.hasMore else current.exploreHasMore,
                    isLoading = false,
                    isLoadingMore = false,
                )
        }
    }
