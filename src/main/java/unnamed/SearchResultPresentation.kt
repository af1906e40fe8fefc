package unnamed

/**
 * Pairs an optional snippet with its source targets and an optional default target.
 */
data class SearchResultPresentation(
    val snippet: String?,
    val sourceTargets: List<SearchHitTarget>,
    val defaultTarget: SearchHitTarget?
)
