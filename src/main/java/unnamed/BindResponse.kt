package unnamed

/**
 * Mutable; defaults are a null profile and status 0.
 */
data class BindResponse(
    var profile: UserProfile2? = null,
    var status: Int = 0
)
