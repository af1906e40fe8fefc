package com.lorleto.prirelia.common.ui.settings

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import com.lorleto.prirelia.shown
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsChannelDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A channel's page (opened by its name, as the agent's channel rows open it) connects: its QR
     * code shows until the channel's app opens the code's link, then the page shows it connected,
     * and opened anew it finds the binding the server stored.
     */
    @Test
    fun aChannelConnectsByItsCodeAndStaysBound() = AccountTestSession.signedIn("channels@example.org") { app, _ ->
        val detail = Intent(app, SettingsChannelDetailActivity::class.java).putExtra("agent_plugin_channel", "feishu")
        ActivityScenario.launch<SettingsChannelDetailActivity>(detail).use { scenario ->
            rule.awaitServer { rule.shown("Connect") }
            rule.onNodeWithText("Connect").performClick()
            rule.awaitServer { rule.shown("Close") }
            var link: String? = null
            scenario.onActivity { link = it.viewModel.uiState.value.qrCodeLink }
            // the channel's app, scanning the code, opens its link
            URL(link).readText()
            rule.awaitServer { rule.shown("Connected") && !rule.shown("Close") }
        }
        ActivityScenario.launch<SettingsChannelDetailActivity>(detail).use {
            rule.awaitServer { rule.shown("Connected") }
        }
    }
}
