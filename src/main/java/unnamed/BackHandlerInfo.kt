/*
 * Identifies a back handler by its owner and composite key. Equality and hashing both use these
 * two fields, so two instances with the same owner and key match in hash-based collections.
 */
package unnamed

class BackHandlerInfo(
    @JvmField val compositeKey: Long,
    @JvmField val owner: Any,
) : HandlerInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String =
        "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
