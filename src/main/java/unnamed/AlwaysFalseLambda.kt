/*
 * A shared no-argument function object whose invoke returns false on every call.
 */
package unnamed

object AlwaysFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
