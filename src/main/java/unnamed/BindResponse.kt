/*
 * Mutable holder pairing an optional user profile with an integer status, which defaults to zero.
 */
package unnamed

data class BindResponse(
    var profile: UserProfile? = null,
    var status: Int = 0
)
