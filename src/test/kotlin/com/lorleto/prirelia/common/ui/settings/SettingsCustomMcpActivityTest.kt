/*
 * Tests creating, connecting and deleting a custom MCP connector against the test account server.
 * The first test fills the create form and saves it. It then checks the server's stored connector
 * and the intent that opens its detail screen. The second test creates a connector directly and
 * opens its detail screen with auto-connect. It then deletes the connector through the
 * confirmation dialog and checks both the server and the activity result.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AgentPluginRepository
import unnamed.ApiResult
import unnamed.McpCustomConnector

@RunWith(RobolectricTestRunner::class)
class SettingsCustomMcpActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Reads the custom connectors from the server; the cast fails the test on an unsuccessful
     * call.
     */
    private fun connectors(): List<McpCustomConnector> = runBlocking {
        (AgentPluginRepository(ApplicationProvider.getApplicationContext()).getMcpCustomConnectors() as ApiResult.Success).data
    }

    /** A saved form creates the connector on the server and opens its detail, asked to connect. */
    @Test
    fun aSavedFormCreatesTheConnectorAndOpensItsDetail() = AccountTestSession.signedIn("mcp-create@example.org") { _, _ ->
        val detail = ActivityScenario.launch(SettingsCustomMcpCreateActivity::class.java).use { scenario ->
            rule.onNodeWithText("Name").performTextInput("Tools")
            rule.onNodeWithText("Server URL (https)").performTextInput("https://Tools.Example.org:443/mcp/")
            // The server only reports that a token exists, which the test checks as hasAccessToken
            // being true.
            rule.onNodeWithText("Access token (optional)").performTextInput("secret")
            rule.onNodeWithText("Save").performClick()
            var started: Intent? = null
            // Saving waits on the server, so the recorded intent is polled for until the detail
            // screen has been started.
            rule.awaitServer { scenario.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
            started!!
        }
        // single also asserts that exactly one connector was created.
        val connector = connectors().single()
        assertEquals(listOf("Tools", "https://tools.example.org/mcp", true), listOf(connector.name, connector.endpoint, connector.hasAccessToken))
        assertEquals(SettingsCustomMcpDetailActivity::class.java.name, detail.component?.className)
        // The default of 0 makes a missing id fail the comparison.
        assertEquals(connector.connectorId, detail.getLongExtra("custom_mcp_detail_connector_id", 0L))
        // The default of false means this passes only if the create screen asked the detail to
        // connect.
        assertEquals(true, detail.getBooleanExtra("custom_mcp_auto_connect", false))
    }

    /** The detail opened to connect shows the connector connected; Delete, confirmed, removes it and closes. */
    @Test
    fun theDetailConnectsAndDeletesTheConnector() = AccountTestSession.signedIn("mcp-detail@example.org") { app, _ ->
        val created = runBlocking { AgentPluginRepository(app).mcpCreationTransaction.submit("Notes", "https://notes.example.org/mcp", null) }
        // The cast fails the test if creation returned anything other than Created.
        val id = (created as unnamed.ConnectorCreateResult.Created).connectorId
        val intent = Intent(app, SettingsCustomMcpDetailActivity::class.java)
            .putExtra("custom_mcp_detail_connector_id", id).putExtra("custom_mcp_auto_connect", true)
        // The activity is launched for a result so its result code can be checked after it closes.
        ActivityScenario.launchActivityForResult<SettingsCustomMcpDetailActivity>(intent).use { scenario ->
            rule.awaitServer { rule.shown("Connected") && rule.shown("Disconnect") }
            // The server's connection status is checked directly, alongside what the screen shows.
            assertEquals(1, connectors().single().connectionStatus)
            // Delete asks for confirmation first; the dialog's positive button carries out the
            // deletion.
            rule.onNodeWithText("Delete").performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Deletion waits on the server, so the test polls until the activity starts finishing.
            rule.awaitServer { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertEquals(emptyList<McpCustomConnector>(), connectors())
            // The detail reports RESULT_OK when it closes after a deletion.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }
}
