/*
 * Describes one HTTP response: the status, the send and receive times, the headers, an optional
 * body and an opaque delegate. It acts as a plain value class whose equality compares all six
 * fields.
 */
package unnamed

import coil3.network.NetworkHeaders

public class NetworkResponse(
    /** HTTP Status code. */
    public val code: Int = 200,

    /** Time at which the HTTP request was sent. */
    public val requestMillis: Long = 0L,

    /** Time at which the HTTP response was received. */
    public val responseMillis: Long = 0L,

    /** HTTP headers. */
    public val headers: NetworkHeaders = NetworkHeaders.EMPTY,

    /** HTTP body. */
    public val body: i6v? = null,

    /** Optional delegate object. */
    public val delegate: Any? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkResponse) return false

        // Fields are compared in declaration order, and the check stops at the first mismatch.
        if (code != other.code) return false
        if (requestMillis != other.requestMillis) return false
        if (responseMillis != other.responseMillis) return false
        if (headers != other.headers) return false
        if (body != other.body) return false
        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-based combination, where a null body or delegate adds 0 and headers
        // are hashed through their a property.
        var result = code
        result = 31 * result + requestMillis.hashCode()
        result = 31 * result + responseMillis.hashCode()
        result = 31 * result + headers.a.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (delegate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, headers=$headers, body=$body, delegate=$delegate)"
    }
}
