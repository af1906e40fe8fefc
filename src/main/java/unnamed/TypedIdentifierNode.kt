/*
 * An API client holder with a mutable type string and an optional identifier.
 */
package unnamed

class TypedIdentifierNode(
    info: ClientInfo,
    var type: String = "",
    var identifier: String? = null
) : ApiClientHolder(info)
