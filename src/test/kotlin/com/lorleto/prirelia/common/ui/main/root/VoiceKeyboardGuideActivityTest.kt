/*
 * Robolectric test that the keyboard setup guide stays open while the keyboard is only enabled,
 * and finishes once it is also the default input method. After each system change the activity is
 * paused and resumed, as if the user had come back from system settings. waitForIdle lets Compose
 * settle before isFinishing is read.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.ComponentName
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardGuideActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun closesOnceTheKeyboardIsEnabledAndSelected() {
        val controller = Robolectric.buildActivity(VoiceKeyboardGuideActivity::class.java).setup()
        val activity = controller.get()
        // The guide starts on its first step.
        rule.onNodeWithText("1. Turn on the voice keyboard").assertExists()

        // The user turns the keyboard on and selects it in the system's settings, coming back each time.
        val service = ComponentName(activity, PrireLiaInputMethodService::class.java)
        // Describes the app's own service; it becomes the only entry in the enabled list on the
        // shadow manager.
        val info = InputMethodInfo(service.packageName, service.className, "keyboard", null)
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(info))
        controller.pause().resume()
        rule.waitForIdle()
        // Enabled but not yet selected must keep the guide open.
        assertFalse(activity.isFinishing)
        // The default input method setting takes the flattened component name, package/class.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToString())
        controller.pause().resume()
        rule.waitForIdle()
        // Selecting it as well must finish the guide on the next resume.
        assertTrue(activity.isFinishing)
    }
}
