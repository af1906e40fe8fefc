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
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.ComposeContentLambda
import com.lorleto.prirelia.common.ui.settings.ConnectionState2
import unnamed.ConnectionStateLoader
import unnamed.SettingsChannelComposable
import unnamed.SettingsChannelDetailActivityBase
import unnamed.StatusViewModel
import unnamed.ToastHelper

class SettingsChannelDetailActivity : SettingsChannelDetailActivityBase() {
    
    private val viewModel: StatusViewModel by viewModels()
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // If the channel extra is missing or matches no entry, the screen falls back to WEIXIN.
        val channelValue = intent.getStringExtra("agent_plugin_channel")
        val connectionState = ConnectionState2.entries.firstOrNull { it.value == channelValue } 
            ?: ConnectionState2.WEIXIN
        
        viewModel.viewModelScope.launch(
            block = ConnectionStateLoader(viewModel, connectionState, null)
        )
        
        // Toasts are collected for the whole lifecycleScope, including while the activity is
        // stopped.
        lifecycleScope.launch {
            viewModel.toastMessages.collect(TitleCollector(this@SettingsChannelDetailActivity))
        }
        
        lifecycleScope.launch {
            // URL events are handled only while STARTED, so a stopped screen never opens a
            // browser. Collection restarts each time the activity starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.urlEvents.collect { url ->
                    val context = this@SettingsChannelDetailActivity
                    try {
                        // CATEGORY_BROWSABLE limits the targets to activities that accept links
                        // opened from a browser.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.showErrorToast(context, context.getString(R.string.common_activity_not_found_message))
                    }
                }
            }
        }
        
        setScreenContent(
            ComposeContentLambda(1243454599, SettingsChannelComposable(connectionState, this), true)
        )
    }
}
