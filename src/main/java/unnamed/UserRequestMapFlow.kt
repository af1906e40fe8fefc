/*
 * Adds the prefix "user_request:" to each value that passes the wake-reason filter, keeping the
 * value's own case, so a matching "Tap" gives "user_request:Tap".
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserRequestMapFlow(private val upstream: WakeReasonFilterFlow) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit("user_request:" + value)
            }
        })
    }
}
