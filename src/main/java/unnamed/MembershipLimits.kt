/*
 * Groups limits per membership tier and picks one for a member type.
 */
package unnamed

data class MembershipLimits(
    val free: MembershipLimit,
    val pro: MembershipLimit,
    val plus: MembershipLimit,
    val max: MembershipLimit
) {
    fun forTier(tier: MemberType): MembershipLimit {
        return when (tier) {
            // MEMBER maps to the pro limit; FREE and UNKNOWN both share the free limit.
            MemberType.MEMBER -> this.pro
            MemberType.PLUS -> this.plus
            MemberType.MAX -> this.max
            MemberType.FREE, MemberType.UNKNOWN -> this.free
        }
    }
}
