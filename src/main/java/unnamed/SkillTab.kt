package unnamed

/**
 * The skill library's tabs (written from their uses: the activity's tab selection, the view
 * model's loads by tab; the page's JVM signature calls it SkillLibraryTab, the initial load
 * ExploreMode).
 */
enum class SkillTab(val scope: String) {
    MINE(SearchRequest.SCOPE_MINE),
    RECENTS(SearchRequest.SCOPE_RECENTS),
    EXPLORE(SearchRequest.SCOPE_EXPLORE),
}
