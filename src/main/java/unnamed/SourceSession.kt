/*
 * Extends ApiClientHolder with mutable, nullable session id, source id and source type, each
 * defaulting to null.
 */
package unnamed

class SourceSession(
    client: ClientInfo,
    sessionId: String? = null,
    sourceId: String? = null,
    sourceType: String? = null
) : ApiClientHolder(client) {
    public var sessionId: String? = sessionId

    public var sourceId: String? = sourceId

    public var sourceType: String? = sourceType
}
