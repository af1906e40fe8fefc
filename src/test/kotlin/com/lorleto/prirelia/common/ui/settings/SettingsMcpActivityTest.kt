/*
 * Tests for the MCP key page. A signed-in account reaches the page from the settings list and
 * starts without a key. Resetting creates a key that a later launch loads again. Signed out, a
 * reset fails and no key appears. Every wait goes through awaitServer, because the page's key
 * state only changes after a server call returns.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.awaitServer
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsMcpActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Returns the text of the first node containing "pk_", joining the pieces of its Text
     * semantics list, or null when no such node is shown.
     */
    private fun keyShown(): String? = rule.onAllNodesWithText("pk_", substring = true).fetchSemanticsNodes()
        .firstOrNull()?.config?.get(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString("")

    /** The MCP page (from the settings list) has no key at first; a reset makes one, which the page loads again when it opens anew. */
    @Test
    fun aResetKeyIsShownAndLoadedAgain() = AccountTestSession.signedIn("mcp@example.org") { _, _ ->
        val opened = ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            rule.onNodeWithText("MCP").performScrollTo().performClick()
            // The intent is captured inside onActivity and returned from use, so the next launch
            // can reuse it with whatever extras the list put on it.
            var intent: android.content.Intent? = null
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
            intent!!
        }
        assertEquals(SettingsMcpActivity::class.java.name, opened.component?.className)
        // Launching with the captured intent rather than the class tests the page exactly as the
        // settings list opens it.
        val key = ActivityScenario.launch<SettingsMcpActivity>(opened).use {
            rule.awaitServer { rule.onAllNodesWithText("No key yet").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Reset key").performClick()
            rule.awaitServer { keyShown() != null }
            assertEquals("Done", ShadowToast.getTextOfLatestToast())
            keyShown()
        }
        ActivityScenario.launch(SettingsMcpActivity::class.java).use {
            rule.awaitServer { keyShown() != null }
            // The relaunched page showing an equal key means it fetched the stored key rather than
            // making a new one.
            assertEquals(key, keyShown())
        }
    }

    /** Signed out, the page asks the server nothing: it has no key and a reset fails. */
    @Test
    fun signedOutTheResetFailsWithoutAKey() {
        // No session is set up here, so the page runs signed out.
        ActivityScenario.launch(SettingsMcpActivity::class.java).use {
            rule.awaitServer { rule.onAllNodesWithText("No key yet").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Reset key").performClick()
            // The test waits for any toast at all, then checks that its text is the failure
            // message.
            rule.awaitServer { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Failed", ShadowToast.getTextOfLatestToast())
            assertEquals(null, keyShown())
        }
    }
}
