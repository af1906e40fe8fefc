/*
 * Checks that opening the notification settings page, while the system allows notifications, turns
 * the to-do reminder setting from false to true. When notifications are later disabled in the
 * system and the page resumes, it shows the off message and leaves the setting true.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.SettingKey

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to 10 seconds until at least one node shows the exact text.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun allowedNotificationsTurnTodoRemindersBackOnAndADenialLeavesThemOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = ConfigManager.getInstance(context)
        // The setting is stored as the string "false" before launch, so the later true can only
        // come from the page.
        config.setSetting(SettingKey.TODO_NOTIFICATION, "false")
        ActivityScenario.launch(SettingsNotificationActivity::class.java).use { scenario ->
            awaitText("Notifications are on")
            assertTrue(config.getBoolean(SettingKey.TODO_NOTIFICATION, false))
            scenario.onActivity { assertNotNull(it.notificationStore) }

            // The Robolectric shadow flag changes what the system reports as the notification
            // state, without touching the app's own setting.
            shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            // Moving back to STARTED pauses the activity and moving to RESUMED resumes it, which
            // makes the page re-read the system state.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            awaitText("Notifications are off: turn them on in the system settings")
            assertTrue(config.getBoolean(SettingKey.TODO_NOTIFICATION, false))
        }
    }
}
