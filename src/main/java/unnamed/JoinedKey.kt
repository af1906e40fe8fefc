/*
 * Pairs two nullable values into one key with field-wise equality and a combined hash.
 */
package unnamed

class JoinedKey(
    val left: Any?,
    val right: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        if (left != other.left) return false
        if (right != other.right) return false
        return true
    }

    // Enum keys are hashed by their ordinal instead of hashCode()
    override fun hashCode(): Int {
        val leftHash = if (left is Enum<*>) left.ordinal else left?.hashCode() ?: 0
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        // Example: ordinals 2 and 3 give 2*31+3 = 65, and a null side counts as 0.
        return leftHash * 31 + rightHash
    }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"
}
