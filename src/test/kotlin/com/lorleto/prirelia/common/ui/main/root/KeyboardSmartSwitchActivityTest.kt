/*
 * Robolectric test that the voice keyboard settings screen opens the smart switch screen, and that
 * the switch's toggle turns the feature off. The settings activity is paused, stopped and
 * destroyed before the switch screen is built from the intent it recorded.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardSmartSwitchActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theSettingsOpenTheSmartSwitchWhichTurnsItOff() {
        val controller = Robolectric.buildActivity(VoiceKeyboardSettingsActivity::class.java).setup()
        val settings = controller.get()
        rule.onNodeWithText("Smart switch").performClick()
        // Robolectric records started activities instead of launching them; this takes the last
        // one.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(KeyboardSmartSwitchActivity::class.java.name, started.component!!.className)
        controller.pause().stop().destroy()

        // The screen is built from the recorded intent, so it gets the same extras the settings
        // screen sent.
        val screen = Robolectric.buildActivity(KeyboardSmartSwitchActivity::class.java, started).setup().get()
        rule.onNode(isToggleable()).performClick()
        // The read defaults to true, so only a stored false passes.
        assertFalse(screen.getSharedPreferences("keyboard_smart_switch", Context.MODE_PRIVATE).getBoolean("enabled", true))
    }
}
