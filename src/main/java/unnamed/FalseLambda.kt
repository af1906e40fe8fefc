/*
 * A shared function object that returns false on every call.
 */
package unnamed

object FalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
