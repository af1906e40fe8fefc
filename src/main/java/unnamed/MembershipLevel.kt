/*
 * Maps membership values 0 to 3 to levels and tiers. fromValue returns null for any other number.
 */
package unnamed

enum class MembershipLevel(
    val value: Int,
    val tier: MemberTier,
) {
    NONE(0, MemberTier.FREE),
    /**
     * Value 1 maps to the MEMBER tier, not the PLUS tier.
     */
    PLUS_LEGACY(1, MemberTier.MEMBER),
    PLUS(2, MemberTier.PLUS),
    MAX(3, MemberTier.MAX),
    ;

    companion object {

        fun fromValue(value: Int): MembershipLevel? = entries.find { it.value == value }
    }
}
