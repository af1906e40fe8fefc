/*
 * Mutable invite-code result; the defaults mean failure with zero tokens.
 */
package unnamed

public data class InviteFillCodeResponse(
	public var success: Boolean = false,
	public var rewardTokens: Int = 0,
)
