/*
 * Wraps System.currentTimeMillis as a function object that callers can pass around.
 */
package unnamed

data object CurrentTimeMillisReference : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
