package com.lorleto.prirelia.common.glance

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.QuickCreateWidgetConfig
import unnamed.QuickCreateWidgetSaveTask

internal class SummaryRequestFunction(
    private val receiver: QuickCreateWidgetConfigActivity
) : Function1<QuickCreateWidgetConfig, Unit> {
    override fun invoke(selection: QuickCreateWidgetConfig) {
        val model = receiver.previewState.value
        val widget = receiver.widgetModel
        // Taps are ignored while a request runs or when there is no uid, so only one
        // save starts per loading cycle.
        if (model == null || widget == null || receiver.isLoading.value || model.options.uid == null) return

        // Set before launching, so a second tap is rejected even before the coroutine starts.
        receiver.setLoading(true)
        receiver.hasError.value = false

        receiver.lifecycleScope.launch {
            QuickCreateWidgetSaveTask(receiver, widget, model, selection).run()
        }
    }
}
