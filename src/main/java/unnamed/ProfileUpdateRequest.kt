package unnamed

/** Changes the user's record: the fields set in profile. */
class ProfileUpdateRequest(
    clientInfo: ClientInfo,
    val profile: UserProfile,
) : ApiClientHolder(clientInfo)
