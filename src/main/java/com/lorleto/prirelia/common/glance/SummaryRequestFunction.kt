package com.lorleto.prirelia.common.glance

import kotlinx.coroutines.launch

internal class SummaryRequestFunction(
    private val receiver: QuickCreateWidgetConfigActivity
) : Function1<QuickCreateSelection, Unit> {
    override fun invoke(selection: QuickCreateSelection) {
        val model = receiver.previewState.value
        val widget = receiver.widgetModel
        // Taps are ignored while a request runs or when there is no uid, so only one
        // ConversationRemover starts per loading cycle.
        if (model == null || widget == null || receiver.isLoading.value || model.options.uid == null) return

        // Set before launching, so a second tap is rejected even before the coroutine starts.
        receiver.setLoading(true)
        receiver.hasError.value = false

        ViewModelUtils.getOrCreateScope(receiver).launch {
            ConversationRemover(widget, model, selection, receiver).run()
        }
    }
}
