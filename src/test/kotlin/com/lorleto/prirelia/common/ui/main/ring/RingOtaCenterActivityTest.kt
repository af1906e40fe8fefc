/*
 * Robolectric UI test for the firmware update screen. It connects a ring the same way as the HID
 * test, writes a 4096-byte image to the cache directory and opens the screen. It answers the
 * screen's file picker with that file, starts the update, and waits for the done text, 100% and
 * the version text. The picker round trip runs through Robolectric's activity shadow: the intent
 * the screen started for a result is read back, and a result is delivered to it by hand. The
 * hardware gate is set and reset as in the HID test.
 */
package com.lorleto.prirelia.common.ui.main.ring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.HardwareEntryAccess
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class RingOtaCenterActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun awaitText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun updatesTheRingsFirmwareFromAPickedImage() {
        val ring = RingInRange()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }
        // Each byte is its index cut to a byte, so the values run 0 to 127, then -128 upward;
        // index 200, for example, becomes -56.
        val image = File(context.cacheDir, "ring-1.0.1.bin").apply { writeBytes(ByteArray(4096) { it.toByte() }) }

        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            // use closes the scenario when the block ends, even when an assertion inside it fails.
            ActivityScenario.launch(RingOtaCenterActivity::class.java).use { scenario ->
                awaitText("已连接")
                rule.onNodeWithText("选择固件").performClick()
                // onActivity hands over the live activity instance, which is needed to reach its
                // shadow.
                scenario.onActivity { activity ->
                    val picker = shadowOf(activity).nextStartedActivityForResult
                    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
                    // Delivers RESULT_OK with a file Uri for the image, as a picker would.
                    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
                }
                awaitText("ring-1.0.1.bin")
                // assertIsEnabled fails the test before the click if Start is still disabled after
                // the pick.
                rule.onNodeWithText("开始升级").assertIsEnabled().performClick()
                // The three texts are awaited in turn, each with its own 20-second limit.
                awaitText("升级完成")
                awaitText("100%")
                awaitText("1.0.1")
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
