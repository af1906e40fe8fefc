package unnamed

/** The server's answer to a profile change: the user's record as it now stands. */
class ProfileResponse(val profile: UserProfile? = null)
