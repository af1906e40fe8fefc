/*
 * Immutable state for a skill library screen. It keeps separate cursor, has-more, loading and
 * failure flags for explore paging and for search, plus String-keyed detail and enabled maps and a
 * set of ids being updated.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.SkillDetailState

/**
 * Every field has a default, so the empty constructor gives an idle EXPLORE tab with no items.
 */
data class SkillLibraryUiState(
    val skills: List<SkillListItem> = emptyList(),
    val exploreSkillsForSearch: List<SkillListItem> = emptyList(),
    val exploreNextCursor: String? = null,
    val exploreHasMore: Boolean = false,
    val searchNextCursor: String? = null,
    val searchKeyword: String = "",
    val searchHasMore: Boolean = false,
    val isSearchLoading: Boolean = false,
    val isSearchLoadingMore: Boolean = false,
    val isSearchFailed: Boolean = false,
    val searchLoadMoreFailed: Boolean = false,
    val skillDetails: Map<String, SkillDetailState> = emptyMap(),
    val selectedTab: SkillTab = SkillTab.EXPLORE,
    val showRecents: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isSearchMode: Boolean = false,
    val skillEnabledStates: Map<String, Boolean> = emptyMap(),
    val updatingSkillIds: Set<String> = emptySet()
)
