package unnamed

/** The user's settings to keep on the server. */
class UserSettingUpdateRequest(
    clientInfo: ClientInfo,
    val settings: List<*>,
) : ApiClientHolder(clientInfo)
