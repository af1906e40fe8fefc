/*
 * Compares two strings only when both check flags are set. A null or blank value on either side
 * gives false, so two blank strings never match.
 */
package unnamed

internal fun isNonBlankEqual(
    first: String?,
    second: String?,
    checkFirst: Boolean,
    checkSecond: Boolean,
): Boolean {
    if (!checkFirst || !checkSecond) {
        return false
    }
    val nonBlankSecond = second?.takeIf { !it.isBlank() } ?: return false
    val nonBlankFirst = first?.takeIf { !it.isBlank() } ?: return false

    return nonBlankFirst == nonBlankSecond
}
