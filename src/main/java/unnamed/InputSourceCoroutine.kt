/*
 * Suspends until the input source yields a value, then discards it.
 */
package unnamed

suspend fun InputSourceCoroutine (inputSource: PositionSourceState) {
    inputSource.request()
}
