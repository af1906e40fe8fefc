/*
 * Connects a RingInRange ring through the app's RingDeviceManagerHolder. It then enables the
 * hardware entry and remote config, and checks that the debug page for the ring's address shows
 * its connected state and an 80% battery.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.runBlocking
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
class DeviceDebugInfoActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Substring matching lets "state: Connected" match inside a longer line; each wait allows 20
     * seconds.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheRingsStateAndBattery() {
        val ring = RingInRange()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        // Scanning is polled every 10 ms until a result appears, without a time limit.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        // single() fails if the scan found more than one device; the connect call runs inside
        // whileConnecting.
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        // The page is addressed by the ring's address, passed in the device_id extra.
        val intent = Intent(context, DeviceDebugInfoActivity::class.java).putExtra("device_id", ring.address)
        try {
            ActivityScenario.launch<DeviceDebugInfoActivity>(intent).use {
                awaitText("state: Connected")
                awaitText("battery: 80%")
            }
        } finally {
            // The cached unlock is reset so later tests do not inherit it.
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
