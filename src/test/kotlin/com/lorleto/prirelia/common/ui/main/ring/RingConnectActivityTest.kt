package com.lorleto.prirelia.common.ui.main.ring

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import com.prirelia.ring.sdk.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RingDeviceManagerHolder

@RunWith(RobolectricTestRunner::class)
class RingConnectActivityTest {
    private val ring = RingInRange()

    @get:Rule
    val rule = createAndroidComposeRule<RingConnectActivity>()

    @Test
    fun scansAndConnectsTheRing() {
        rule.onNodeWithText("扫描").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText(ring.address, substring = true).fetchSemanticsNodes().isNotEmpty() }

        val manager = RingDeviceManagerHolder.getInstance(ApplicationProvider.getApplicationContext())
        rule.onNodeWithText(ring.address, substring = true).performClick()
        ring.whileConnecting { while (manager.clientsFlow.value.isEmpty()) Thread.sleep(10) }

        val holder = manager.clientsFlow.value.single()
        assertEquals(ring.address, holder.deviceId)
        assertEquals(ConnectionState.Connected, holder.connectionStates.value)
    }
}
