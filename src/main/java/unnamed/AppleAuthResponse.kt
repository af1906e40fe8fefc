/*
 * Keeps a set of nullable, mutable fields that all default to null, so an instance can be built
 * with any subset of them given.
 */
package unnamed

data class AppleAuthFirebaseResponse(
    var iss: String? = null,
    var aud: String? = null,
    var exp: Int? = null,
    var iat: Int? = null,
    var sub: String? = null,
    var at_hash: String? = null,
    var email: String? = null,
    var email_verified: Boolean? = null,
    var is_private_email: Boolean? = null,
    var auth_time: Int? = null,
    var nonce_supported: Boolean? = null
) {
    /**
     * Prints every field in declaration order, including nulls. A field added to the constructor
     * must also be added here by hand.
     */
    override fun toString(): String {
        return "AppleAuthFirebaseResponse(iss=$iss, aud=$aud, exp=$exp, iat=$iat, sub=$sub, at_hash=$at_hash, email=$email, email_verified=$email_verified, is_private_email=$is_private_email, auth_time=$auth_time, nonce_supported=$nonce_supported)"
    }
}
