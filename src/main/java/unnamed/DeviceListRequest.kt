package unnamed

/** Lists the account's bound devices. */
class DeviceListRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
