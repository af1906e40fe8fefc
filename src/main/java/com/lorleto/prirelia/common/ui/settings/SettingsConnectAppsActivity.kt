/*
 * Lists the apps and custom connectors that can be connected, and opens their detail screens. Each
 * open call marks a list as stale and starts the detail activity. onResume then reloads only the
 * list that was marked, using the view model's silent refresh. Messages from refreshEvents arrive
 * as string resource ids and are shown as toasts for as long as lifecycleScope is active.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.os.Bundle
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AgentPluginConnectionView
import unnamed.AgentPluginRepository
import unnamed.ConnectAppsViewModel
import unnamed.McpCustomConnector
import unnamed.ToastHelper
import unnamed.BaseActivity

class SettingsConnectAppsActivity : BaseActivity() {
    internal val viewModel: ConnectAppsViewModel by viewModels { viewModelFactory { initializer { ConnectAppsViewModel(AgentPluginRepository(application)) } } }
    /**
     * Set by openApp and cleared in onResume, so the apps are refreshed once per return from an
     * app detail.
     */
    private var pendingRefresh = false
    /**
     * Same as pendingRefresh, but for custom connectors, set by openMcp.
     */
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
        // Each flag is checked on its own, so after both kinds of detail only the marked lists are
        // fetched again. The first resume after onCreate fetches nothing.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.refreshAppsSilently()
        }
        if (pendingReload) {
            pendingReload = false
            viewModel.refreshMcpsSilently()
        }
    }

    // An app's row opens its detail; the apps are fetched again when this page comes back.
    internal fun openApp(app: AgentPluginConnectionView) {
        pendingRefresh = true
        startActivity(Intent(this, SettingsConnectAppDetailActivity::class.java).putExtra("agent_plugin_provider", app.provider))
    }

    // A custom connector's row opens its detail; the connectors are fetched again on return.
    internal fun openMcp(mcp: McpCustomConnector) {
        pendingReload = true
        startActivity(Intent(this, SettingsCustomMcpDetailActivity::class.java).putExtra("custom_mcp_detail_connector_id", mcp.connectorId))
    }

    private class ConnectAppsMessageEmitter(
        context: Context
    ) : FlowCollector<Int> {
        private val context = context

        override suspend fun emit(value: Int) {
            // Each value is used as a string resource id; a value that is not a valid id would
            // fail in getString.
            ToastHelper.showCustomToast(context, context.getString(value))
        }
    }
}
