/*
 * Robolectric UI test that scans for a ring through the shared device manager, connects it, opens
 * the HID command screen, types three mode values and sets them. It then checks the new values
 * both in the screen's status text and in what the connected device reports. Before launch, the
 * hardware entry gate is forced open and the remote config gets the hardware flag. The gate is put
 * back to null in a finally block, so a failing step still leaves it reset.
 */
package com.lorleto.prirelia.common.ui.main.ring

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import com.prirelia.ring.sdk.HidMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.HardwareEntryAccess
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class RingHidCommandActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to 20 seconds for any node whose text contains text. Substring matching lets a
     * phrase match inside a longer label, and waitUntil fails the test with a timeout if nothing
     * appears.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun setsTheRingsHidModeAndShowsIt() {
        val ring = RingInRange()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        // Busy-waits in 10 ms steps until the scan has found something. single() on the next line
        // then needs exactly one result, so a second device in the list would fail the test.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        // The connect call runs inside ring.whileConnecting and is blocked on, so the device is
        // connected before any screen is launched.
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        HardwareEntryAccess.cachedUnlocked = true
        // Replaces the whole config list with only the hardware-enabled key set to "true".
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            ActivityScenario.launch(RingHidCommandActivity::class.java).use {
                // Waits for the status line with all three modes at 0 before typing, so input
                // doesn't race the screen's first load.
                awaitText("触摸 0 · 手势 0 · 系统 0")
                rule.onNodeWithText("触摸模式").performTextInput("2")
                rule.onNodeWithText("手势模式").performTextInput("5")
                // Unlike the two fields above, this one is matched by substring, so its label only
                // needs to contain this text.
                rule.onNodeWithText("系统模式", substring = true).performTextInput("1")
                rule.onNodeWithText("设置 HID 模式").performClick()
                awaitText("触摸 2 · 手势 5 · 系统 1")
                // Reads the mode back from the connected device, so the device itself is checked
                // and not only the screen. The !! on currentDevice and ringClient throws if either
                // is null.
                assertEquals(HidMode(2u, 5u, 1u), runBlocking { manager.currentDevice!!.ringClient!!.getHid() })
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
