package unnamed

/** Disconnects a device of the account: the device's kind and id as the device list gives them. */
class DeviceDisconnectRequest(
    clientInfo: ClientInfo,
    val type: String? = null,
    val deviceId: String? = null,
) : ApiClientHolder(clientInfo)
