package unnamed

/** Exchanges a code for what it grants. */
class CodeExchangeRequest(
    clientInfo: ClientInfo,
    val code: String,
) : ApiClientHolder(clientInfo)
