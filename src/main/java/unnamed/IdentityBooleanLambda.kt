/*
 * Shared lambda that returns its Boolean argument unchanged, so true gives true.
 */
package unnamed

object IdentityBooleanLambda {
    val IDENTITY: (Boolean) -> Boolean = { it }
}
