package unnamed

/** Asks for a sign-in code sent to an email address or a phone. */
class ContactDetails(
    clientInfo: ClientInfo,
    val email: String? = null,
    val phone: String? = null,
) : ApiClientHolder(clientInfo)
