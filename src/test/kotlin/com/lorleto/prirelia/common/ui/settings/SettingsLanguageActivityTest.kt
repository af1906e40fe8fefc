/*
 * Robolectric tests for the transcription-language settings page. The first test follows the
 * settings list to the page. It then saves a chosen default language through the page's dialog and
 * checks that it is stored for the signed-in uid and shown again when the page reopens. The second
 * test checks that the page is destroyed at launch when no uid is set. The first test sets a uid
 * on the shared ConfigManager singleton and logs out in a finally block, so the uid cannot leak
 * into later tests.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.defaultLanguageFlow

@RunWith(RobolectricTestRunner::class)
class SettingsLanguageActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun theSettingsListOpensThePageWhereAChosenDefaultLanguageIsSavedAndReadBack() {
        val config = ConfigManager.getInstance(app)
        // The uid here must match the one read back through defaultLanguageFlow further down,
        // because the default language is stored per user.
        config.uid = "user-1"
        try {
            // Under Robolectric the click only records the next intent and does not start that
            // activity, so this scenario checks just the target class.
            ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
                rule.onNodeWithText("Transcription language").performScrollTo().performClick()
                scenario.onActivity {
                    assertEquals(SettingsLanguageActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
                }
            }
            // The language page is launched directly, because the click above never actually
            // started it.
            ActivityScenario.launch(SettingsLanguageActivity::class.java).use {
                rule.onNodeWithText("Default language").performClick()
                // The language list loads asynchronously, so the test waits until the "Français"
                // entry exists before scrolling to it.
                rule.awaitMain { rule.onAllNodesWithText("Français").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Français").performScrollTo().performClick()
                // Another language than the default: "Set as default" starts unticked.
                rule.onNode(hasClickAction() and hasAnySibling(hasText("Set as default")) and !hasText("Confirm")).performClick()
                rule.onNodeWithText("Confirm").performClick()
                // The dialog counts as closed once no node with the Confirm text remains.
                rule.awaitMain { rule.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
                rule.onNodeWithText("Français").assertExists()
            }
            // first() returns the value the flow currently holds for the uid, and the expected
            // "fr" is the stored tag, not the shown name.
            assertEquals("fr", runBlocking { app.defaultLanguageFlow("user-1").first() })
            // A fresh launch proves the page reads the saved default back instead of keeping it
            // only in memory.
            ActivityScenario.launch(SettingsLanguageActivity::class.java).use {
                rule.onNodeWithText("Français").assertExists()
            }
        } finally {
            config.logout()
        }
    }

    @Test
    fun withoutASignedInAccountThePageCloses() {
        ActivityScenario.launch(SettingsLanguageActivity::class.java).use { scenario ->
            assertEquals(Lifecycle.State.DESTROYED, scenario.state)
        }
    }
}
