/*
 * Serializable two-value holder. `equals` compares both parts with `==`, so two nulls match.
 * `hashCode` is first×31+second, with null counted as 0; for example, hashes 1 and 2 give 33.
 */
package unnamed

import java.io.Serializable

/**
 * A pair of two values which implements Serializable,
 * null values are allowed
 */
class Pair<out A, out B>(val first: A, val second: B) : Serializable {

    fun getFirstValue(): A = first

    fun getSecondValue(): B = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "($first, $second)"
    }
}
