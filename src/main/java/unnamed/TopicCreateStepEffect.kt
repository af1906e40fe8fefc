/*
 * Delegates to sendIfEnabled with the captured flag, step state and context on each invocation.
 */
package unnamed

import android.content.Context

class TopicCreateStepEffect(
    private val enabled: Boolean,
    private val state: TopicCreateStepState,
    private val context: Context
) {
    suspend operator fun invoke() {
        sendIfEnabled(enabled, state, context)
    }
}
