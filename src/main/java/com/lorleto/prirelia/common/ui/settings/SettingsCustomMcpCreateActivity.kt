/*
 * Hosts the custom connector create screen and builds its view model from a repository on the
 * application. A positive connector id in the launch intent seeds the form with the passed name,
 * endpoint and token flag, so the screen edits that connector. Otherwise the form keeps the view
 * model's default state. It then collects view model events through ResultCollector and sets the
 * Compose content.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.AgentPluginRepository
import unnamed.BaseActivity
import kotlinx.coroutines.launch

class SettingsCustomMcpCreateActivity : BaseActivity() {
    /**
     * The factory runs only when no retained view model exists, so form state survives
     * configuration changes.
     */
    internal val viewModel: CustomMcpCreateViewModel by viewModels { viewModelFactory { initializer { CustomMcpCreateViewModel(AgentPluginRepository(application)) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero, the default when the extra is absent, means create mode.
        val connectorId = intent.getLongExtra("custom_mcp_connector_id", 0L)
        if (connectorId > 0L) {
            val model = viewModel
            val name = intent.getStringExtra("custom_mcp_name").orEmpty()
            val endpoint = intent.getStringExtra("custom_mcp_endpoint").orEmpty()
            val hasToken = intent.getBooleanExtra(
                "custom_mcp_has_access_token",
                false
            )
            val state = model.uiState
            // Restore an existing connector only once, while no connector is loaded yet.
            if (connectorId > 0L && state.value.connectorId == null) {
                state.value = CustomMcpCreateUiState(
                    name = name,
                    endpoint = endpoint,
                    connectorId = connectorId,
                    originalName = name,
                    originalEndpoint = endpoint,
                    hasAccessToken = hasToken,
                )
            }
        }

        val activity = this
        lifecycleScope.launch {
            viewModel.events.collect(ResultCollector(activity))
        }

        setStandardComposeContent {
            SettingsCustomMcpCreateScreen(this)
        }
    }
}
