package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.runBlocking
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
class SettingsRingDeviceActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun awaitText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheConnectedRingsBatteryAndDetails() {
        FreshViewModelFactory.reset()
        val ring = RingInRange()
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            ActivityScenario.launch(SettingsRingDeviceActivity::class.java).use {
                awaitText("80%")
                awaitText("SN0000000001")
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
