/*
 * Kept data holder in which identityToken, authorizationCode and user default to empty strings,
 * and state and name default to null.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class AppleAuthorization (
    var identityToken: String = "",
    var authorizationCode: String = "",
    var user: String = "",

    var state: String? = null,
    var name: String? = null,
)
