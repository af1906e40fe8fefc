/*
 * A mutable data holder in which expiryTime has no default, so every construction must pass it,
 * even as null.
 */
package unnamed

data class QrCodeResponse(
    var code: String? = null,
    var status: Int = 0,
    var expiryTime: Long?
)
