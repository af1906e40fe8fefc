/*
 * Wraps a fixed Size2 as a ValueSource that resolves to that value for any context, with equality
 * and hashing following the wrapped value.
 */
package unnamed

class ValueWrapper3(val value: Size2) : ValueSource {
    override fun resolve(context: MutateLoop): Size2? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ValueWrapper3) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
