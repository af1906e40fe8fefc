/*
 * Observes session requests for a view and uses the given scope's context as its own coroutine
 * context. Each observe call wraps the request together with this observer and builds a session
 * start block. It then runs both through runSessionScope with pending, one atomic reference that
 * starts as null and is shared by every observe call on this observer.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ViewScopeObserver(
    override val view: View,
    private val insets: ViewInputService,
    private val scope: CoroutineScope,
) : ScopeObserver, CoroutineScope {

    private val pending = AtomicReference<SessionSlot<ActiveSession>?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Runs a session for [events], sharing [pending] with any earlier session of this observer.
     * Never returns normally.
     */
    override suspend fun observe(events: SessionRequest): Nothing {
        val requestWrapper = MarkerFlowLambda(events, this)
        val sessionBlock = SessionStartBlock(this, null)
        val lazyCoroutine = SessionWithCancelling(requestWrapper, pending, sessionBlock, null)
        runSessionScope(lazyCoroutine)
    }
}
