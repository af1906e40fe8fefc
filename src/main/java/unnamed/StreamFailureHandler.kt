package unnamed

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/** Fails an agent run whose stream failed before the server accepted the message. */
class StreamFailureHandler(private val agent: CompletableDeferred<String>) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        agent.completeExceptionally(IOException("Agent stream failed", error))
    }
}
