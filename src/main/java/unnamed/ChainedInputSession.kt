/*
 * Wraps an existing text input session so that starting an input method goes through an
 * interceptor, while coroutine context and view come straight from the wrapped session. On
 * startInputMethod it builds an intercept coroutine from the interceptor, request and session, and
 * runs it in a SessionWithCancelling together with a no-op initializer and the shared reference.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope

internal class ChainedInputSession(
    private val session: TextInputSessionScope,
    private val reference: AtomicReference<ActiveSession<Unit>?>,
    private val interceptor: ChainedPlatformTextInputInterceptor,
) : TextInputSessionScope {
    override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing {

        val interceptCoroutine = TextInputInterceptCoroutine(
            interceptor = interceptor,
            request = request,
            session = session,
        )

        // The declared Nothing return type means this method can only end by throwing, for example
        // on cancellation.
        coroutineScope {
            SessionWithCancelling(
                none = NoOpSessionInitializer,
                forwardFinished = reference,
                interceptColdLock = interceptCoroutine,
            ).run(this)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = session.coroutineContext

    override val view: View
        get() = session.view
}
