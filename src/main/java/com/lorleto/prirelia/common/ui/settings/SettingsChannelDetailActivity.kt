/*
 * Shows the detail page for one agent-plugin channel, chosen by an intent extra. On creation it
 * starts loading that channel's connection state in the view model, shows each eventFlow message
 * as a toast, and opens each URL from stateFlow as a browsable view intent while the page is at
 * least started. The composable content is set last, built from the resolved channel and the
 * activity.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.currentComposer
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.AgentPluginRepository
import unnamed.ChannelType
import unnamed.ConnectionStateLoader
import unnamed.SettingsChannelComposable
import unnamed.SettingsChannelDetailActivityBase
import unnamed.StatusViewModel
import unnamed.ToastHelper

class SettingsChannelDetailActivity : SettingsChannelDetailActivityBase() {
    
    /**
     * The factory supplies the application and an AgentPluginRepository; viewModels keeps one
     * instance across configuration changes.
     */
    val viewModel: StatusViewModel by viewModels { viewModelFactory { initializer { StatusViewModel(application, AgentPluginRepository(application)) } } }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val channelValue = intent.getStringExtra("agent_plugin_channel")
        // A missing or unknown extra falls back to WEIXIN; for example, a null extra matches no
        // entry's value.
        val connectionState = ChannelType.entries.firstOrNull { it.value == channelValue } 
            ?: ChannelType.WEIXIN
        
        viewModel.viewModelScope.launch {
            ConnectionStateLoader(viewModel, connectionState).loadConnectionState()
        }
        
        lifecycleScope.launch {
            viewModel.eventFlow.collect(TitleCollector(this@SettingsChannelDetailActivity))
        }
        
        lifecycleScope.launch {
            // Collection stops when the page drops below STARTED and restarts on return, so no
            // activity is launched while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { url ->
                    val context = this@SettingsChannelDetailActivity
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.showErrorToast(context, context.getString(R.string.common_activity_not_found_message))
                    }
                }
            }
        }
        
        // The page's content (the Java form of its composable lambda, key 1243454599).
        val content = SettingsChannelComposable(connectionState, this)
        setComposeContent { content.invoke(currentComposer, 0) }
    }
}
