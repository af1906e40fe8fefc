/*
 * ApiClientHolder built from a ClientInfo session that adds a mutable, nullable type string.
 */
package unnamed

class TypedItem(
    session: ClientInfo,
    var type: String? = null
) : ApiClientHolder(session)
