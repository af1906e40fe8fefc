/*
 * Tests for the ring device page with a RingInRange ring connected through the app's
 * RingDeviceManagerHolder. One test checks that battery and serial number are shown and that the
 * firmware row opens the firmware version page. One checks that confirming the unbind dialog
 * clears the manager's bindings and finishes the page. One checks that after the ring's link
 * drops, the retry button reconnects the same ring. Every test goes through connectRing first and
 * resets the cached unlock in a finally block.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.HardwareEntryAccess
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class SettingsRingDeviceActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to 20 seconds for any node containing the text.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Connects the stand-in ring through the app's manager, with the permissions granted and Bluetooth on. */
    private val ring by lazy { RingInRange() }

    /**
     * Each call resets view models, grants the Bluetooth permissions, enables the adapter, and
     * scans until a device appears. It then connects the single result, enables the hardware
     * entry, and returns the manager for the test's own checks.
     */
    private fun connectRing(): RingDeviceManagerHolder {
        FreshViewModelFactory.reset()
        // Reading the lazy property creates the ring before scanning starts, so the scan can find
        // it.
        val ring = ring
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        // The scan is polled every 10 ms with no time limit; single() below fails if more than one
        // device appears.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        return manager
    }

    @Test
    fun showsTheConnectedRingsBatteryAndDetails() {
        connectRing()
        try {
            ActivityScenario.launch(SettingsRingDeviceActivity::class.java).use { scenario ->
                awaitText("80%")
                // The serial number is only shown once the ring's details have been read after
                // connecting.
                awaitText("SN0000000001")
                // The firmware row opens the ring's firmware version page.
                rule.onNodeWithText("固件版本").performScrollTo().performClick()
                // Robolectric only records the started intent, so the assertion checks the target
                // class and not a running page.
                scenario.onActivity { activity ->
                    assertEquals(SettingsFirmwareVersionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
                }
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }

    @Test
    fun unbindsTheRingAndCloses() {
        val manager = connectRing()
        try {
            ActivityScenario.launch(SettingsRingDeviceActivity::class.java).use { scenario ->
                awaitText("80%")
                // The row is found by its label text, scrolled into view, and clicked to open the
                // confirmation dialog.
                rule.onNodeWithText("解绑戒指").performScrollTo().performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Idling the main looper on each poll lets the manager's posted unbind work run;
                // the wait ends once no binding remains.
                rule.waitUntil(20_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    manager.bindings.value.isEmpty()
                }
                // The page finishes itself once the ring is unbound.
                scenario.onActivity { activity -> assertTrue(activity.isFinishing) }
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }

    @Test
    fun reconnectsARingWhoseLinkDropped() {
        val manager = connectRing()
        try {
            ActivityScenario.launch(SettingsRingDeviceActivity::class.java).use {
                awaitText("80%")
                // dropLink breaks the connection from the ring's side, without unbinding it in the
                // app.
                ring.dropLink()
                // The test waits for the message the page shows once the link is gone, before
                // trying to reconnect.
                awaitText("戒指已断开")
                rule.onNodeWithText("重试").performClick()
                rule.waitUntil(20_000) {
                    // The ring is told to answer on every poll, so whichever connection attempt
                    // the retry makes gets a reply.
                    ring.answer()
                    shadowOf(Looper.getMainLooper()).idle()
                    rule.onAllNodesWithText("80%").fetchSemanticsNodes().isNotEmpty()
                }
                // Exactly one binding, keyed by the ring's address, shows the reconnect reused the
                // binding instead of adding a second one.
                assertEquals(listOf(ring.address), manager.bindings.value.keys.toList())
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
