/*
 * Checks that the Obsidian vault name is saved trimmed, read back on a fresh launch and shown.
 * Stored settings are cleared afterwards so the vault does not carry into other tests.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager
import unnamed.SettingKey

@RunWith(RobolectricTestRunner::class)
class SettingsObsidianActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theSavedVaultIsKeptAndShownAgain() {
        val config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
        try {
            ActivityScenario.launch(SettingsObsidianActivity::class.java).use {
                // The leading and trailing spaces are there to check trimming: the assertion
                // expects exactly "Work notes".
                rule.onNodeWithText("Obsidian vault").performTextReplacement("  Work notes ")
                rule.onNodeWithText("Save").performClick()
                // Idling lets the save finish before the stored setting is read.
                rule.waitForIdle()
                assertEquals("Work notes", config.getSettingString(SettingKey.OBSIDIAN_VAULT, ""))
            }
            ActivityScenario.launch(SettingsObsidianActivity::class.java).use {
                rule.waitUntil(10_000) { rule.onAllNodesWithText("Work notes").fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            // Clearing all settings, not just the vault, restores the shared ConfigManager whether
            // the test passed or failed.
            config.setSettings(emptyList())
        }
    }
}
