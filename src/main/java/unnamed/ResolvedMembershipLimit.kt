/*
 * Immutable holder of three integer limits, whose text form is labelled MembershipLimit.
 */
package unnamed

data class ResolvedMembershipLimit(
    val audioMaxDuration: Int,
    val spaceSize: Int,
    val hotWordsLimit: Int
) {
    override fun toString(): String {
        return "MembershipLimit(audioMaxDuration=$audioMaxDuration, spaceSize=$spaceSize, hotWordsLimit=$hotWordsLimit)"
    }
}
