package unnamed

/** A user's membership kind, from the level of their plan (`MembershipLevel.tier`). */
enum class MemberType { FREE, MEMBER, PLUS, MAX, UNKNOWN }

/** `MembershipLevel`'s name for the membership kind. */
typealias MemberTier = MemberType
