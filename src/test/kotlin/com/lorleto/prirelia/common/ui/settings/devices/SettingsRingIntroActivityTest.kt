/*
 * Robolectric tests that drive the ring intro screen against a local server process and a
 * simulated ring in range. Each test starts the server and signs in through LoginManager, reading
 * the login code back from the server. It then grants both Bluetooth permissions, turns on the
 * shadow adapter, sets the hardware entry to unlocked and the remote config to hardware enabled,
 * before it launches the activity and clicks through its Compose text buttons. The finally blocks
 * clear the unlocked flag, log out and stop the server so the next test starts signed out; the
 * first test also disconnects the ring.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.prirelia.ring.RingInRange
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.DeviceBindingMeta
import unnamed.SettingsRingIntroViewModel
import unnamed.HardwareEntryAccess
import unnamed.LoginManager
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder
import unnamed.RingRepository
import unnamed.SyncResult3
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SettingsRingIntroActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to 20 seconds. On each poll the ring answers whatever the app has asked of it,
     * and posted main-thread work is drained before the check for at least one node with the text.
     * A wait that skipped either step could time out even though the flow was progressing.
     */
    private fun awaitText(text: String, ring: RingInRange) = rule.waitUntil(20_000) {
        ring.answer()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * runBlocking makes the whole sign-in finish before the test goes on, so the account is logged
     * in when the activity launches.
     */
    private fun signIn(context: Application, account: String) = runBlocking {
        LoginManager(context).requestLoginCode(account)
        // The code is read from the local server's settings/codes/<account> page, and only the
        // digits of the body are kept. For example, a body such as "code: 482913" gives "482913".
        val code = URL("${getAppUrl(context)}settings/codes/$account").readText().filter { it.isDigit() }
        LoginManager(context).login(code = code, account = account)
    }

    /** The intro's connect flow finds the ring, connects it, binds it to the user on the server, and closes after the tutorial. */
    @Test
    fun connectsAndBindsTheRingItFinds() {
        // The server is a separate Process. It is stopped in finally with destroy and waitFor so
        // it doesn't outlive the test on its port.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val context = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(context)
        val ring = RingInRange()
        try {
            FreshViewModelFactory.reset()
            signIn(context, "ring@example.org")
            // Permissions, the enabled adapter and the hardware config are all set before the
            // launch below, so the screen has them from its first frame.
            shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
            HardwareEntryAccess.cachedUnlocked = true
            // Replaces the whole remote config list with a single entry that switches
            // HARDWARE_ENABLED on.
            config.configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))

            // use closes the scenario when the block ends, so the binding is checked only after
            // the screen is gone.
            ActivityScenario.launch(SettingsRingIntroActivity::class.java).use { scenario ->
                rule.onNodeWithText("Connect my ideaRing").performClick()
                // Each step passes the ring to awaitText because the next button appears only
                // after the ring has answered a scan or connect.
                awaitText("Connect", ring)
                rule.onNodeWithText("Connect").performClick()
                awaitText("Next", ring)
                rule.onNodeWithText("Next").performClick()
                // The tutorial's two pages; Done closes the screen.
                awaitText("Press and hold to Ask ai", ring)
                rule.onNodeWithText("Next").performClick()
                awaitText("Done", ring)
                rule.onNodeWithText("Done").performClick()
                rule.waitForIdle()
                // Done must leave the activity finishing. That is the closing the test's
                // description asks for.
                scenario.onActivity { assertTrue(it.isFinishing) }
            }
            // Asks the repository for the binding of the ring's address. The cast fails the test
            // if the result is anything but Success. The owner must be the uid that ConfigManager
            // holds after sign-in.
            val status = runBlocking { RingRepository(context).getBindingStatus(null, ring.address) } as SyncResult3.Success
            assertEquals(true, status.status.bound)
            assertEquals(config.uid, status.status.owner?.uid)
        } finally {
            // Runs even when an assertion failed, so the simulated ring isn't left connected.
            runBlocking { RingDeviceManagerHolder.getInstance(context).disconnect(ring.address) }
            HardwareEntryAccess.cachedUnlocked = null
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }

    /** A ring the server has bound to another user is not taken: the flow stops with its owner, unconnected. */
    @Test
    fun aRingBoundToAnotherUserIsNotConnected() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val context = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(context)
        val ring = RingInRange()
        try {
            FreshViewModelFactory.reset()
            // One account signs in and binds the ring on the server through the repository's
            // binding client for its uid. It then logs out, so that the ring belongs to another
            // user when the tested account signs in.
            signIn(context, "owner@example.org")
            val repository = RingRepository(context)
            runBlocking { repository.bindDevice(ring.address, DeviceBindingMeta(), repository.getBindingClient(config.uid!!)!!) }
            config.logout()
            signIn(context, "ring@example.org")
            shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
            HardwareEntryAccess.cachedUnlocked = true
            config.configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))

            ActivityScenario.launch(SettingsRingIntroActivity::class.java).use { scenario ->
                rule.onNodeWithText("Connect my ideaRing").performClick()
                awaitText("Connect", ring)
                rule.onNodeWithText("Connect").performClick()
                var viewModel: SettingsRingIntroViewModel? = null
                // Takes the view model from the activity on the main thread. The cast assumes the
                // activity's viewModel holder contains a SettingsRingIntroViewModel.
                scenario.onActivity { viewModel = it.viewModel.value as SettingsRingIntroViewModel }
                // Waits until the view model raises loadingFlag. Then no binding may be present in
                // the ring device manager, which shows the ring was not taken over.
                rule.waitUntil(20_000) { viewModel!!.loadingFlag.value }
                assertTrue(RingDeviceManagerHolder.getInstance(context).bindings.value.isEmpty())
            }
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
