/*
 * A no-argument function object whose every call returns false.
 */
package unnamed

object FalseProvider : Function0<Any?> {
    override fun invoke(): Any? = false
}
