package com.lorleto.prirelia.common.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import unnamed.ConnectorContent

/** The connected app's detail page on the activity's view model; back closes the page. */
@Composable
fun SettingsConnectAppDetailRoute() {
    val activity = LocalContext.current as SettingsConnectAppDetailActivity
    ConnectorContent(viewModel = activity.viewModel, onBack = { activity.finish() })
}
