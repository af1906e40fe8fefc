/*
 * Mutable data holder for a single client key string that may be reassigned.
 */
package unnamed

data class HandshakeRequest(
    var clientKey: String
)
