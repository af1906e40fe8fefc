package unnamed

/** Asks for the education offer. */
class EduOfferRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
