/*
 * Tests the connected apps list against the test account server. Connectors are created on the
 * server through AgentPluginRepository before the screen opens. The test switches to the Custom
 * MCP tab and toggles a connector, then polls the server until its enabled flag changes. The other
 * test deletes a connector behind the screen's back, so its next toggle is refused. The screen
 * must report the error and refetch the list.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import com.lorleto.prirelia.shown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AgentPluginRepository
import unnamed.ApiResult
import unnamed.ConnectorCreateResult
import unnamed.ConnectorSession
import unnamed.getClientInfo
import unnamed.McpCustomConnector

@RunWith(RobolectricTestRunner::class)
class SettingsConnectAppsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Creates a connector named after its argument, with an endpoint built from the same name and
     * no token; the cast to Created fails the test on any other result.
     */
    private fun create(app: Application, name: String): Long = runBlocking {
        val created = AgentPluginRepository(app).mcpCreationTransaction.submit(name, "https://$name.example.org/mcp", null)
        (created as ConnectorCreateResult.Created).connectorId
    }

    /**
     * Reads the account's custom connectors from the server; the cast fails the test if the call
     * does not succeed.
     */
    private fun connectors(app: Application): List<McpCustomConnector> = runBlocking {
        (AgentPluginRepository(app).getMcpCustomConnectors() as ApiResult.Success).data
    }

    /** The list shows the account's custom connectors; a switch turns one off on the server; Add opens the custom MCP form. */
    @Test
    fun theListShowsTogglesAndAddsConnectors() = AccountTestSession.signedIn("connect-apps@example.org") { app, _ ->
        create(app, "notes")
        create(app, "tools")
        ActivityScenario.launch(SettingsConnectAppsActivity::class.java).use { scenario ->
            rule.awaitServer { rule.shown("No apps yet") }
            rule.onNodeWithText("Custom MCP").performClick()
            rule.awaitServer { rule.shown("notes") && rule.shown("tools") }
            // The first toggle belongs to "notes", the first connector created, so only that one
            // should be turned off.
            rule.onAllNodes(isToggleable()).onFirst().performClick()
            // The server is polled until the change lands, with "tools" left enabled to show only
            // the clicked connector changed.
            rule.awaitServer { connectors(app).map { it.name to it.enabled } == listOf("notes" to false, "tools" to true) }
            rule.onNodeWithText("Add").performClick()
            var started: Intent? = null
            // The Add button's intent is recorded by Robolectric instead of opening the create
            // form.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(SettingsCustomMcpCreateActivity::class.java.name, started?.component?.className)
        }
    }

    /** A refused change tells the user and the list is fetched again: a connector deleted elsewhere leaves it. */
    @Test
    fun aRefusedToggleTellsTheUserAndRefetches() = AccountTestSession.signedIn("connect-apps-gone@example.org") { app, _ ->
        val gone = create(app, "gone")
        ActivityScenario.launch(SettingsConnectAppsActivity::class.java).use {
            rule.onNodeWithText("Custom MCP").performClick()
            rule.awaitServer { rule.shown("gone") }
            // The connector is deleted straight through the config API, so the screen still lists
            // it while the server no longer has it.
            runBlocking { AgentPluginRepository(app).executeUnit { c, token -> c.configApi.deleteCustomConnector(ConnectorSession(c.getClientInfo(), token, gone)) } }
            rule.onAllNodes(isToggleable()).onFirst().performClick()
            // After the refusal the list is fetched again, and with its only connector gone the
            // empty message appears.
            rule.awaitServer { rule.shown("No custom MCP connectors yet") }
            // The refusal is reported with the generic network error toast.
            assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast())
        }
    }
}
