/*
 * Wraps a session id as a value: two instances are equal, and hash alike, exactly when their
 * sessionId strings are equal.
 */
package unnamed

public class Accepted(public val sessionId: String) {

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Accepted) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun toString(): String {
        return "Accepted(sessionId=$sessionId)"
    }
}
