/*
 * Runs the supplied suspend block when fetch is called and returns nothing.
 */
package unnamed

internal class CalendarsFetchLambda(private val block: suspend () -> Unit) {
    suspend fun fetch() {
        block()
    }
}
