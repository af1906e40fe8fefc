package unnamed

/** Favourites changed on this device, to keep on the server. */
class FavoritesSyncRequest(
    clientInfo: ClientInfo,
    val mutations: List<*>,
) : ApiClientHolder(clientInfo)
