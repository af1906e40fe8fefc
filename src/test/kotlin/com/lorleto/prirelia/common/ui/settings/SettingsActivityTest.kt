/*
 * Robolectric tests for the settings home screen. The first test calls SettingsLauncher, takes the
 * intent Robolectric records instead of starting it, and launches that same intent through
 * ActivityScenario. It then checks the section rows and that a row opens its own screen. The
 * second test puts a profile into the process-wide ConfigManager before each launch, so the screen
 * reads it on start. A finally block clears the profile again.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.SettingsLauncher
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * The rule is empty because ActivityScenario launches the activity; the rule only finds and
     * drives the Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theListShowsItsSectionsAndARowOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SettingsLauncher(app).invoke()
        // Robolectric does not really open the activity but records the intent, so the next
        // started activity is exactly what the launcher built.
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened.component?.className)
        // The captured intent is relaunched so the screen gets whatever extras the launcher put on
        // it.
        ActivityScenario.launch<SettingsActivity>(opened).use { scenario ->
            rule.onNodeWithText("General").assertExists()
            rule.onNodeWithText("Notifications").assertExists()
            // The row may lie below the visible area, so it is scrolled into view before the
            // click.
            rule.onNodeWithText("Obsidian").performScrollTo().performClick()
            scenario.onActivity {
                // The click's intent is recorded on the settings activity's own shadow, not the
                // application's.
                assertEquals(SettingsObsidianActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun aSignedInFreeUserSeesTheirTokensAndTheUpgradeAndAMemberDoesNot() {
        // ConfigManager is one instance per process, so a profile set here would leak into later
        // tests without the finally block.
        val config = ConfigManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
        try {
            config.setProfile(UserProfile(uid = "u0000000ABCDEF123456", name = "Ada", leftToken = 50_000L))
            ActivityScenario.launch(SettingsActivity::class.java).use {
                rule.onNodeWithText("Ada").assertExists()
                // The ID line holds more text than the ID, hence the substring match; the expected
                // ID is the last 12 of the uid's 20 characters.
                rule.onNodeWithText("ID:ABCDEF123456", substring = true).assertExists()
                // A leftToken of 50_000 is expected to appear as "50K".
                rule.onNodeWithText("Tokens left: 50K", substring = true).assertExists()
                // A free user is expected to see exactly two Upgrade nodes.
                assertEquals(2, rule.onAllNodesWithText("Upgrade").fetchSemanticsNodes().size)
            }
            // The same profile with isSubscribed set must swap the upgrade offers for the Member
            // label.
            config.setProfile(UserProfile(uid = "u0000000ABCDEF123456", name = "Ada", leftToken = 50_000L, isSubscribed = true))
            ActivityScenario.launch(SettingsActivity::class.java).use {
                rule.onNodeWithText("Member").assertExists()
                assertEquals(0, rule.onAllNodesWithText("Upgrade").fetchSemanticsNodes().size)
            }
        } finally {
            // Setting null returns the shared config to signed out for the next test.
            config.setProfile(null)
        }
    }
}
