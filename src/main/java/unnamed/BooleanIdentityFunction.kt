/*
 * Function object that returns the Boolean it receives, unchanged.
 */
package unnamed

internal object BooleanIdentityFunction : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = p1
}
