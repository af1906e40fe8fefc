/*
 * Private suspend helper that just invokes its block and returns its result.
 */
package unnamed

private suspend fun RingConnectPageCoroutine(block: suspend () -> Unit) = block()
