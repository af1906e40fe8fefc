/*
 * Holds the parameters for a search call: client info passed to ApiClientHolder, plus a nullable
 * keyword, limit, cursor and two include flags, each left null unless given and settable after
 * construction.
 */
package unnamed

public class SearchQueryRequest(
    clientInfo: ClientInfo,
    includeDisabled: Boolean? = null,
    includeCompleted: Boolean? = null,
    keyword: String? = null,
    limit: Int? = null,
    cursor: String? = null,
) : ApiClientHolder(clientInfo) {

    public var includeDisabled: Boolean? = includeDisabled;


    public var includeCompleted: Boolean? = includeCompleted;

    public var keyword: String? = keyword;


    public var limit: Int? = limit;


    public var cursor: String? = cursor;
}
