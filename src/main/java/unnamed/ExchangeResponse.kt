/*
 * Carries an exchange's result code, success flag, token count and subscription state.
 */
package unnamed

data class ExchangeResponse(
    var code: String = "",
    var success: Boolean = false,
    var tokens: Long = 0,
    var isSubscribed: Boolean = false,
)
