package unnamed

/** Unbinds a sign-in from the account. */
class UserUnbindRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
