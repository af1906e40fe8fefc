/*
 * Robolectric test that the voice keyboard settings screen's toggleable node writes false under
 * enabled in the keyboard_auto_stop preferences.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardSettingsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun turnsAutoStopOff() {
        val activity = Robolectric.buildActivity(VoiceKeyboardSettingsActivity::class.java).setup().get()
        // onNode fails if more than one toggleable node is found.
        rule.onNode(isToggleable()).performClick()
        // The read defaults to true, so only a stored false passes.
        assertFalse(activity.getSharedPreferences("keyboard_auto_stop", Context.MODE_PRIVATE).getBoolean("enabled", true))
    }
}
