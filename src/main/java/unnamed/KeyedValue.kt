/*
 * Base class whose equality and hash come only from the subclass's key(); value and entries play
 * no part.
 */
package unnamed

abstract class KeyedValue(
    val value: Any
) {
    private val entries: MutableMap<Any, Any> = mutableMapOf()

    abstract fun key(): Any

    final override fun equals(other: Any?): Boolean {
        return this === other || other is KeyedValue && this.key() == other.key()
    }

    final override fun hashCode(): Int {
        return this.key().hashCode()
    }
}
