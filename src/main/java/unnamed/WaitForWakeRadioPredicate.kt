/*
 * Returns the given availability flag unchanged, and its body never suspends.
 */
package unnamed

suspend fun waitForWakeRadioPredicate(isAvailable: Boolean): Boolean {
    return isAvailable
}
