/*
 * Loops endlessly, writing the negated check of a fresh initial event into state.
 */
package unnamed

private suspend fun zv2.detectTouchMode(state: wiw) {
    var event = S1(olp.Initial)
    while (true) {
        state.v(!tzs.a(event))
        event = S1(olp.Initial)
    }
}
