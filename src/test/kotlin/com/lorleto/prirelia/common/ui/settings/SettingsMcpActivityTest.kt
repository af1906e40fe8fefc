package com.lorleto.prirelia.common.ui.settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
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

    private fun waitFor(done: () -> Boolean) {
        // the calls go to a real server: wait in real time, letting the main thread run
        for (i in 0 until 100) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(100)
        }
        check(done()) { "not reached in ten seconds" }
    }

    private fun keyShown(): String? = rule.onAllNodesWithText("pk_", substring = true).fetchSemanticsNodes()
        .firstOrNull()?.config?.get(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString("")

    /** The MCP page (from the settings list) has no key at first; a reset makes one, which the page loads again when it opens anew. */
    @Test
    fun aResetKeyIsShownAndLoadedAgain() = AccountTestSession.signedIn("mcp@example.org") { _, _ ->
        val opened = ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            rule.onNodeWithText("MCP").performScrollTo().performClick()
            var intent: android.content.Intent? = null
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
            intent!!
        }
        assertEquals(SettingsMcpActivity::class.java.name, opened.component?.className)
        val key = ActivityScenario.launch<SettingsMcpActivity>(opened).use {
            waitFor { rule.onAllNodesWithText("No key yet").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Reset key").performClick()
            waitFor { keyShown() != null }
            assertEquals("Done", ShadowToast.getTextOfLatestToast())
            keyShown()
        }
        ActivityScenario.launch(SettingsMcpActivity::class.java).use {
            waitFor { keyShown() != null }
            assertEquals(key, keyShown())
        }
    }

    /** Signed out, the page asks the server nothing: it has no key and a reset fails. */
    @Test
    fun signedOutTheResetFailsWithoutAKey() {
        ActivityScenario.launch(SettingsMcpActivity::class.java).use {
            waitFor { rule.onAllNodesWithText("No key yet").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Reset key").performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Failed", ShadowToast.getTextOfLatestToast())
            assertEquals(null, keyShown())
        }
    }
}
