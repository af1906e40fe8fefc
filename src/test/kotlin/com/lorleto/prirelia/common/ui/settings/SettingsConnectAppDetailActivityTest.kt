/*
 * Tests the connected app detail screen against the test account server that AccountTestSession
 * signs into. Each test first stores an app description on the server with put, then launches the
 * screen for that provider. One app connects with credentials and disconnects, and the server's
 * connection list is checked after each step. The other app opens an external authorization page
 * after a confirmation dialog. The result comes back as a VIEW intent on a callback link, which a
 * fresh launch of the screen handles.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import com.lorleto.prirelia.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import unnamed.AgentPluginRepository
import unnamed.ApiResult
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SettingsConnectAppDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The intent the connected apps list opens an app with: the app's provider. */
    private fun detail(provider: String) =
        Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SettingsConnectAppDetailActivity::class.java)
            .putExtra("agent_plugin_provider", provider)

    /**
     * Reads the server's connection list through the repository; the cast to Success makes any
     * failed call fail the test rather than return an empty list.
     */
    private fun listed(app: android.app.Application) = runBlocking {
        (AgentPluginRepository(app).fetchConnections() as ApiResult.Success).data.connections.map { it.provider }
    }

    /** An app's detail loads it from the server; its credentials connect it (the list then has it), Disconnect ends it. */
    @Test
    fun anAppConnectsWithItsCredentialsAndDisconnects() = AccountTestSession.signedIn("apps-detail@example.org") { app, _ ->
        AccountTestSession.put("${getAppUrl(app)}account/apps/notes-sync", """{"name": "Notes Sync", "description": "Syncs notes",
            "connectType": "credential", "credentialFields": [{"code": "apiKey", "label": "API key", "type": "password", "required": true}],
            "tools": [{"code": "search", "name": "Search notes", "description": "Finds notes", "enabled": true}]}""")
        // The screen is launched only after the app's description was stored, so its first load
        // finds it.
        ActivityScenario.launch<SettingsConnectAppDetailActivity>(detail("notes-sync")).use {
            // Both the description and the tool name must appear, showing the detail and its tool
            // list were loaded.
            rule.awaitServer { rule.shown("Syncs notes") && rule.shown("Search notes") }
            rule.onNodeWithText("Connect").performClick()
            // The credential form has one text field, the required API key, so the first node that
            // accepts text input is that field.
            rule.onNode(hasSetTextAction()).performTextInput("key-123")
            rule.onNodeWithText("Save").performClick()
            rule.awaitServer { rule.shown("Disconnect") }
            // The list is read straight from the server, proving Save connected the app and did
            // not just update the screen.
            assertEquals(listOf("notes-sync"), listed(app))
            rule.onNodeWithText("Disconnect").performClick()
            rule.awaitServer { rule.shown("Connect") && !rule.shown("Disconnect") }
            // After Disconnect the server holds no connections for this account.
            assertEquals(emptyList<String>(), listed(app))
        }
    }

    /** Connect opens the app's authorization page once asked; an answer of cancel shows it cancelled. */
    @Test
    fun anAuthorizationCancelledInTheBrowserIsShown() = AccountTestSession.signedIn("apps-oauth@example.org") { app, _ ->
        AccountTestSession.put("${getAppUrl(app)}account/apps/mail", """{"name": "Mail", "description": "Reads mail",
            "connectType": "oauth", "authUrl": "https://auth.example.org/authorize?app=mail"}""")
        // This app's connect type is oauth and carries an authUrl, so Connect takes the browser
        // path instead of the credential form.
        ActivityScenario.launch<SettingsConnectAppDetailActivity>(detail("mail")).use { scenario ->
            rule.awaitServer { rule.shown("Reads mail") }
            rule.onNodeWithText("Connect").performClick()
            // Connect first shows an AlertDialog; the test waits for it before pressing its
            // positive button.
            rule.awaitServer { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var browser: Intent? = null
            // The positive button starts a browser intent, which Robolectric records on the
            // activity.
            scenario.onActivity { browser = shadowOf(it).nextStartedActivity }
            // The browser must be sent to the stored authUrl unchanged.
            assertEquals("https://auth.example.org/authorize?app=mail", browser?.dataString)
        }
        // the browser's answer comes back through the callback link
        val answer = Intent(Intent.ACTION_VIEW, Uri.parse("prirelia://mcp/result?status=cancel")).setClass(app, SettingsConnectAppDetailActivity::class.java)
        ActivityScenario.launch<SettingsConnectAppDetailActivity>(answer).use {
            // A cancelled answer shows its message and offers Connect again.
            rule.awaitServer { rule.shown("Authorization was cancelled") && rule.shown("Connect") }
        }
    }
}
