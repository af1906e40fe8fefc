package com.lorleto.prirelia.common.glance

/**
 * Dismiss handler for the config dialog. It never finishes the activity while isLoading is true.
 */
internal class ReadyCheckFunction(
    private val receiver: QuickCreateWidgetConfigActivity
) : Function0<Unit> {
    override fun invoke() {
        // While a request is running, remember the dismissal instead of closing right away.
        if (receiver.isLoading.value) {
            receiver.pendingShow = true
        } else {
            receiver.finish()
        }
    }
}
