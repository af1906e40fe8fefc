/*
 * Holds search parameters: scope is required, while domain, keyword, limit and cursor default to
 * null.
 */
package unnamed

class SearchRequest(
  accountSession: ClientInfo,
  var scope: String,
  var domain: String? = null,
  var keyword: String? = null,
  var limit: Int? = null,
  var cursor: String? = null,
) : ApiClientHolder(accountSession) {

  companion object {
    const val SCOPE_ENABLED = "enabled"
    const val SCOPE_EXPLORE = "explore"
    const val SCOPE_RECENTS = "recents"
    const val SCOPE_MINE = "mine"
    const val SCOPE_ALL = "all"

    /**
     * Groups all five scope constants; the constructor does not check scope against this set.
     */
    val SCOPES: Set<String> = setOf(
      SCOPE_ENABLED,
      SCOPE_EXPLORE,
      SCOPE_RECENTS,
      SCOPE_MINE,
      SCOPE_ALL
    )
  }
}
