/*
 * Holds one page of items plus the cursor and flag used to request further pages.
 */
package unnamed

data class SkillSearchPageData<T>(
    val items: List<T>,
    val nextCursor: String?,
    val hasMore: Boolean,
)
