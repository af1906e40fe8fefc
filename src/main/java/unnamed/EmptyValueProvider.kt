/*
 * A function object with no arguments that always returns null.
 */
package unnamed

object EmptyValueProvider : () -> Any? {
    override fun invoke(): Any? = null
}
