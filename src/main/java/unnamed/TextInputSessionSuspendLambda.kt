/*
 * Runs block on a ChainedInputSession that wraps the given session, so its startInputMethod calls
 * go through the interceptor.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

private class TextInputSessionSuspendLambda(
    private val block: suspend TextInputSessionScope.() -> Nothing,
    private val interceptor: ChainedPlatformTextInputInterceptor,
) {

    suspend fun run(inputSession: TextInputSessionScope): Nothing {
        // Each run starts with a new, empty reference.
        val reference = AtomicReference<ActiveSession<Unit>?>(null)
        val request =
            ChainedInputSession(session = inputSession, reference = reference, interceptor = interceptor)
        // block returns Nothing, so run can only end by throwing.
        request.block()
    }

}
