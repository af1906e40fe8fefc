/*
 * Cancels the wrapped HttpCall when invoked, whether given a throwable or null.
 */
package unnamed

class CancelOnFailureHandler(private val continuation: HttpCall<*>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        continuation.cancel()
    }
}
