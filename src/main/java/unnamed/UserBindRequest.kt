package unnamed

/** Binds another sign-in to the account. */
class UserBindRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
