/*
 * Calls awaitLongPressOrCancellation with null and 0L and discards its result.
 */
package unnamed

suspend fun resumeLongPress() {
    awaitLongPressOrCancellation(null, 0L)
}
