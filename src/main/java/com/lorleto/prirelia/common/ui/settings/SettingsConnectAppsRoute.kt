package com.lorleto.prirelia.common.ui.settings

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import unnamed.ConnectAppsScreen

/**
 * The connected apps page: the selected tab (0 the apps, 1 the custom MCP connectors) survives
 * recreation; the top bar's add button opens the custom MCP form, and a connector saved there
 * shows the custom MCP tab, fetched again.
 */
@Composable
fun SettingsConnectAppsActivity.SettingsConnectAppsRoute() {
    var tab by rememberSaveable { mutableIntStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            tab = 1
            viewModel.refreshMcpsSilently()
        }
    }
    ConnectAppsScreen(
        viewModel = viewModel,
        onBackClick = ::finish,
        selectedTabIndex = tab,
        onTabChange = { tab = it },
        onLoginClick = { launcher.launch(Intent(this, SettingsCustomMcpCreateActivity::class.java)) },
        onConnectorClick = ::openApp,
        onSwitchToggle = ::openMcp,
    )
}
