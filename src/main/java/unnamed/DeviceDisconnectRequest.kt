package unnamed

/** Disconnects a device of the account. */
class DeviceDisconnectRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
