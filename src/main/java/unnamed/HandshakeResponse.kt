/*
 * Holds one optional server key string, which defaults to null.
 */
package unnamed

data class HandshakeResponse(
    val serverKey: String? = null,
)
