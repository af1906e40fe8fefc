package unnamed

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/** Fails an agent run whose stream closed without the server accepting the message. */
class StreamCompletionHandler(
    private val agent: CompletableDeferred<String>,
    private val attempt: Int,
) : () -> Unit {
    override fun invoke() {
        agent.completeExceptionally(IOException("Agent run $attempt closed without a session"))
    }
}
