package com.lorleto.prirelia.common.ui.main.ring

import android.Manifest
import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import com.prirelia.ring.sdk.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class RingConnectActivityTest {
    private val ring = RingInRange()

    init {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @get:Rule
    val rule = createAndroidComposeRule<RingConnectActivity>()

    @Test
    fun scansConnectsTheRingAndOpensItsScreens() {
        rule.onNodeWithText("扫描戒指").performScrollTo().performClick()
        val row = "ScanDevice(id=${ring.address}"
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(row, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }

        val manager = RingDeviceManagerHolder.getInstance(ApplicationProvider.getApplicationContext())
        rule.onNode(hasText(row, substring = true) and hasClickAction()).performClick()
        rule.waitUntil(20_000) { ring.answer(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); manager.clientsFlow.value.isNotEmpty() }
        val holder = manager.clientsFlow.value.single()
        assertEquals(ring.address, holder.deviceId)
        assertEquals(ConnectionState.Connected, holder.connectionStates.value)

        rule.waitUntil(20_000) { rule.onAllNodesWithText("连接状态: Connected").fetchSemanticsNodes().isNotEmpty() }
        val opened = mapOf(
            "文件管理" to RingFileManagerActivity::class.java,
            "手势指令" to RingHidCommandActivity::class.java,
            "OTA升级中心" to RingOtaCenterActivity::class.java,
        )
        for ((button, screen) in opened) {
            rule.onNodeWithText(button).performScrollTo().performClick()
            assertEquals(screen.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
        }
    }

    /** Without the Bluetooth permissions, the scan tapped runs once the user grants them. */
    @Test
    fun theScanRunsOnceThePermissionsAreGranted() {
        val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        app.denyPermissions(*permissions)
        rule.onNodeWithText("扫描戒指").performScrollTo().performClick()

        app.grantPermissions(*permissions)
        rule.runOnUiThread { rule.activity.onRequestPermissionsResult(1, permissions, IntArray(2)) }
        val row = "ScanDevice(id=${ring.address}"
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(row, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    }
}
