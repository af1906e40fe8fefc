/*
 * Returns the given foreground flag unchanged, and its body never suspends.
 */
package unnamed

suspend fun waitForWakeForegroundPredicate(isForeground: Boolean): Boolean {
    return isForeground
}
