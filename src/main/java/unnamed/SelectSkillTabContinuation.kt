/*
 * Loads the skills for a tab and writes them into the view model's filter state, clearing the
 * loading flag.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel

private suspend fun selectSkillTabContinuation(
    viewModel: SkillLibraryViewModel,
    tab: SkillTab,
) {
    val page = viewModel.loadSkills(tab, null)
    viewModel.filterState.value =
        viewModel.filterState.value.copy(
            items = page.items,
            installedNamesSnapshot =
                if (tab == SkillTab.EXPLORE) {
                    page.installedNames
                } else {
                    null
                },
            hasMore = tab == SkillTab.EXPLORE && page.hasMore,
            isLoading = false,
        )
}
