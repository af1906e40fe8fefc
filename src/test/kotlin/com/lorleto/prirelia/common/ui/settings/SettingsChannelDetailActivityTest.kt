package com.lorleto.prirelia.common.ui.settings

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsChannelDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun waitFor(done: () -> Boolean) {
        // the calls go to a real server: wait in real time, letting the main thread run
        for (i in 0 until 100) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(100)
        }
        check(done()) { "not reached in ten seconds" }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * A channel's page (opened by its name, as the agent's channel rows open it) connects: its QR
     * code shows until the channel's app opens the code's link, then the page shows it connected,
     * and opened anew it finds the binding the server stored.
     */
    @Test
    fun aChannelConnectsByItsCodeAndStaysBound() = AccountTestSession.signedIn("channels@example.org") { app, _ ->
        val detail = Intent(app, SettingsChannelDetailActivity::class.java).putExtra("agent_plugin_channel", "feishu")
        ActivityScenario.launch<SettingsChannelDetailActivity>(detail).use { scenario ->
            waitFor { shown("Connect") }
            rule.onNodeWithText("Connect").performClick()
            waitFor { shown("Close") }
            var link: String? = null
            scenario.onActivity { link = it.viewModel.uiState.value.qrCodeLink }
            // the channel's app, scanning the code, opens its link
            URL(link).readText()
            waitFor { shown("Connected") && !shown("Close") }
        }
        ActivityScenario.launch<SettingsChannelDetailActivity>(detail).use {
            waitFor { shown("Connected") }
        }
    }
}
