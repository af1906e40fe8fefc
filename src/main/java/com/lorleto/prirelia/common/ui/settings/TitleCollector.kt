/*
 * Shows each string emitted to it as a toast on the channel detail activity.
 */
package com.lorleto.prirelia.common.ui.settings

import unnamed.ToastHelper

class TitleCollector(
    private val activity: SettingsChannelDetailActivity
) : kotlinx.coroutines.flow.FlowCollector<String> {
    
    override suspend fun emit(value: String) {
        ToastHelper.showToast(activity, value)
    }
}
