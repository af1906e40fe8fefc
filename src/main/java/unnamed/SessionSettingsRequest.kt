/*
 * Request carrying a session id, optional polish level and language.
 */
package unnamed

class SessionSettingsRequest (
    clientInfo: ClientInfo,
    var sessionId: String,
    var polishLevel: String? = null,
    var language: String? = null
) : ApiClientHolder(clientInfo)
