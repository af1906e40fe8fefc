/*
 * Hosts the MCP settings screen over a SettingsMcpViewModel built with an AgentPluginRepository.
 * On creation it may start an API key load and turns every view model event into a toast while the
 * lifecycle scope is active. It then sets Compose content whose back action finishes the activity.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.AgentPluginRepository
import unnamed.loadApiKey
import kotlinx.coroutines.launch
import unnamed.McpBaseActivity
import unnamed.SettingsMcpViewModel
import unnamed.ToastHelper

class SettingsMcpActivity : McpBaseActivity() {

    private val viewModel: SettingsMcpViewModel by viewModels { viewModelFactory { initializer { SettingsMcpViewModel(application, AgentPluginRepository(application)) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The load is skipped while the state already reports loading, so recreation does not
        // start another, and viewModelScope keeps it running across recreation.
        if (!viewModel.uiState.value.isLoading) {
            viewModel.viewModelScope.launch {
                viewModel.loadApiKey()
            }
        }
        // Every message emitted by the view model is shown to the user.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { message ->
                ToastHelper.showToast(
                    this@SettingsMcpActivity,
                    message
                )
            }
        }

        setStandardComposeContent {
            SettingsMcpContent(viewModel = viewModel, onBackClick = this::finish)
        }
    }
}
