/*
 * Holds an invite code and invite, reward and join counts, defaulting to empty, zero or false.
 */
package unnamed

data class InviteStatusResponse(
    var inviteCode: String = "",
    var invitedNum: Int = 0,
    var rewardInviteNum: Int = 0,
    var rewardTimes: Int = 0,
    var rewardTokens: Int = 0,
    var joinTokens: Int = 0,
    var isInvited: Boolean = false
)
