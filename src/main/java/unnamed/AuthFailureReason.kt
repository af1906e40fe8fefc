package unnamed

/** Why a WeChat sign-in attempt ended without an authorization. */
enum class AuthFailureReason {
    LAUNCH_FAILED,
    TIMED_OUT,
    OWNER_DESTROYED,
    SDK_ERROR,
}
