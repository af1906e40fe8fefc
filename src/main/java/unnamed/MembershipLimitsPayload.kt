/*
 * Overlays optional per-tier limits onto a set of already resolved limits.
 */
package unnamed

data class MembershipLimitsPayload(
    val free: MembershipLimit? = null,
    val pro: MembershipLimit? = null,
    val plus: MembershipLimit? = null,
    val max: MembershipLimit? = null

) {
    /**
     * Each tier present here is resolved against the matching tier of other; a null tier keeps
     * other's value unchanged, so an all-null payload yields other's four values as they are.
     */
    fun resolve(other: ResolvedMembershipLimits): ResolvedMembershipLimits {
        return ResolvedMembershipLimits(
            free = free?.resolve(other.free) ?: other.free,
            pro = pro?.resolve(other.pro) ?: other.pro,
            plus = plus?.resolve(other.plus) ?: other.plus,
            max = max?.resolve(other.max) ?: other.max,
        )
    }
}
