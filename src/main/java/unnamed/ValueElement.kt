/*
 * Name and value pair compared and hashed by both fields, with null allowed in either.
 */
package unnamed

class ValueElement(@JvmField val name: String?, @JvmField val value: Any?) {

    /**
     * Two elements are equal when they are the same instance or when both their names and their
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ValueElement) {
                val element = other
                if (name == element.name && value == element.value) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a name hash of 2 and a value hash of 5 give 2*31+5 = 67.
        val hashCode = (this.name?.hashCode() ?: 0) * 31
        val hashCode2 = this.value
        return hashCode + (hashCode2?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ValueElement(name=" + this.name + ", value=" + this.value + ")"
    }
}
