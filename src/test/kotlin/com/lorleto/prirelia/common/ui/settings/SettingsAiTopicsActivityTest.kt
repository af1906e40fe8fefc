/*
 * Tests the AI topics settings screen against a real Room database and the shared ConfigManager.
 * The test signs in as "u1", stores a saved topic order, and writes topics for that user and for
 * another user before launching the screen. It then checks the order on screen by comparing the
 * nodes' vertical positions. Next it flips the sidebar switch and confirms the stored setting
 * changed. A second launch confirms the screen reads the stored value back.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager
import unnamed.SettingKey
import unnamed.TopicRecord

@RunWith(RobolectricTestRunner::class)
class SettingsAiTopicsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Topics load from the database asynchronously, so this polls for up to 10 seconds until a
     * node with the text appears.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheTopicsInTheirOrderAndKeepsTheSidebarSwitch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = ConfigManager.getInstance(context)
        // Only topics whose uid matches this value should be listed.
        config.uid = "u1"
        // The order setting is a JSON array of topic ids; here only "t-work" is ordered, so it
        // must come first.
        config.setSetting(SettingKey.TOPIC_ORDER, "[\"t-work\"]")
        runBlocking {
            // syncItems is a suspend call, so runBlocking writes the rows before the screen is
            // launched.
            AppDatabase.getInstance(context).tagDao().syncItems(listOf(
                TopicRecord(id = "t-books", uid = "u1", name = "Books"),
                TopicRecord(id = "t-work", uid = "u1", name = "Work"),
                TopicRecord(id = "t-art", uid = "u1", name = "art"),
                TopicRecord(id = "t-old", uid = "u1", name = "Old", isArchived = true),
                TopicRecord(id = "t-other", uid = "u2", name = "Theirs"),
            ))
        }
        try {
            ActivityScenario.launch(SettingsAiTopicsActivity::class.java).use {
                awaitText("Work")
                // The ordered topic first, then the others by name; archived and other users' left out.
                fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
                // "art" is expected above "Books", so the unordered topics are sorted by name
                // without regard to case; plain code-point order would put "Books" first.
                assertTrue(top("Work") < top("art") && top("art") < top("Books"))
                assertTrue(rule.onAllNodesWithText("Old").fetchSemanticsNodes().isEmpty())
                assertTrue(rule.onAllNodesWithText("Theirs").fetchSemanticsNodes().isEmpty())
                // The sidebar switch is the only toggleable node; it starts on, and the click
                // turns it off.
                rule.onNode(isToggleable()).assertIsOn().performClick()
                rule.waitForIdle()
                // The default passed is true, so this only passes if false was actually stored.
                assertFalse(config.getBoolean(SettingKey.IS_SHOW_SIDEBAR_TOPICS, true))
            }
            // A fresh launch proves the switch state comes from storage, not from the previous
            // activity.
            ActivityScenario.launch(SettingsAiTopicsActivity::class.java).use {
                awaitText("Work")
                rule.onNode(isToggleable()).assertIsOff()
            }
        } finally {
            // The session store is one per process: the next test starts signed out again.
            config.logout()
        }
    }
}
