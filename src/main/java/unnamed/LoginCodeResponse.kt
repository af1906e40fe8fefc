/*
 * Mutable login code reply that defaults to failure, code length 4 and interval 0.
 */
package unnamed

internal data class LoginCodeResponse(
    var success: Boolean = false,

    var codeLength: Int = 4,

    var nextInterval: Long = 0L
)
