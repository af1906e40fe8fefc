/*
 * Keeps the tag list for the last query, and any change of query, including to or from null,
 * resets that list to empty.
 */
package unnamed

class TagListCache {
    private var cachedTags: List<CardFileInfo> = emptyList()
    private var lastQuery: String? = null

    @Synchronized
    fun loadTags(query: String?): List<CardFileInfo> {
        if (query != lastQuery) {
            lastQuery = query
            cachedTags = emptyList()
        }
        return cachedTags
    }
}
