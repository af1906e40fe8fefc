package unnamed

/**
 * One account that signed in on this phone: how it signed in and its profile, as the account
 * history keeps them (AccountHistoryPo; the profile was named UserInfo there).
 */
data class AccountHistoryItem(
    val loginType: LoginProvider?,
    val userProfile: UserProfile?,
)
