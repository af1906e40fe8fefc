package unnamed

/**
 * Runs [connect] and returns once it completes.
 */
private suspend fun RingConnectEffectContinuation(connect: suspend () -> Unit) = connect()
