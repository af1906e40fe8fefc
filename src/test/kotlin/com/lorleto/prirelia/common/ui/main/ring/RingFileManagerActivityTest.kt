package com.lorleto.prirelia.common.ui.main.ring

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
class RingFileManagerActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun listsTheFilesOnTheRing() {
        val ring = RingInRange()
        val manager = RingDeviceManagerHolder.getInstance(ApplicationProvider.getApplicationContext())
        manager.startScan()
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }
        val client = manager.currentDevice!!.ringClient!!
        runBlocking { client.startRecording(); client.stopRecording() }

        // The ring's screens show once the hardware entries are unlocked and the server enables them.
        val context = ApplicationProvider.getApplicationContext<Context>()
        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            ActivityScenario.launch(RingFileManagerActivity::class.java).use {
                rule.waitUntil(20_000) { rule.onAllNodesWithText("REC0001.pcm", substring = true).fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
