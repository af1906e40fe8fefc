package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ConnectAppsViewModel
import unnamed.showCustomToast
import unnamed.BaseActivity

class SettingsConnectAppsActivity : BaseActivity() {
    private val viewModel by viewModels<ConnectAppsViewModel>()
    private var pendingRefresh = false
    private var pendingReload = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            viewModel.refreshEvents.collect(ConnectAppsMessageEmitter(this@SettingsConnectAppsActivity))
        }

        setContent { SettingsConnectAppsRoute() }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its refresh, so one request triggers at most one silent
        // refresh.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.refreshAppsSilently()
        }
        if (pendingReload) {
            pendingReload = false
            viewModel.refreshMcpsSilently()
        }
    }

    private class ConnectAppsMessageEmitter(
        context: Context
    ) : FlowCollector<Int> {
        private val context = context

        override suspend fun emit(value: Int) {
            // Values are string resource ids resolved here, not literal text.
            context.showCustomToast(context.getString(value))
        }
    }
}
