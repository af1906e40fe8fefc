package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that prefixes each emitted string with the user_request prefix before forwarding
 * to the downstream collector.
 */
class UserRequestFlow(private val upstream: Flow<String>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Each collect call wraps its own collector, so every upstream value reaches it prefixed.
    upstream.collect(UserRequestFlowCollector(collector))
  }
}
