/*
 * Identical to TopicCreateStepEffect: forwards its flag, step state and context to sendIfEnabled.
 */
package unnamed

import android.content.Context

class TopicCreateStepEffectAlt(
    private val enabled: Boolean,
    private val state: TopicCreateStepState,
    private val context: Context
) {
    suspend operator fun invoke() {
        sendIfEnabled(enabled, state, context)
    }
}
