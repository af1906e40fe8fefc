/*
 * Robolectric tests that open the signed-in main screen and check whether it starts or stops
 * RingConnectorService, depending on whether a ring was marked bound beforehand. The @Before hook
 * builds the state the screen reads: a session token, uid and profile, the hardware flags, an
 * enabled Bluetooth adapter and granted scan and connect permissions. Each test then calls
 * startMainScreen, and the @After hook tears that screen down and resets the static unlock cache.
 * Service starts and stops are read from the shadow application's queues, polled with deadlines
 * because they can arrive after setup returns.
 */
package com.lorleto.prirelia.common.service

import android.Manifest
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.ConnectionKind
import unnamed.DeviceConnectionEventsJob
import unnamed.HardwareEntryAccess
import unnamed.RemoteConfigKey
import unnamed.RingDeviceManagerHolder
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class RingConnectorServiceTest {
    /**
     * The same application object serves as the ring binding key, the Hilt component source and
     * the shadow whose service queues are read.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * The ring the first test binds by its address and lets connect only inside whileConnecting.
     */
    private val ring = RingInRange()

    /** A signed-in user with hardware entries on and the Bluetooth permissions granted. */
    @Before
    fun signIn() {
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        HardwareEntryAccess.cachedUnlocked = true
        // Replaces the whole remote config list with one entry that turns HARDWARE_ENABLED on.
        session.configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        // Turns on the shadowed adapter of the system BluetoothManager; the !! fails setup
        // outright if the service is missing.
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    private var mainScreen: ActivityController<SignedInMainActivity>? = null

    /** The main screen ends with the test, so its decisions don't run on in the next test. */
    @After
    fun closeTheMainScreen() {
        // Steps down through the lifecycle in order, pause before stop before destroy.
        mainScreen?.pause()?.stop()?.destroy()
        HardwareEntryAccess.cachedUnlocked = null
    }

    private fun startMainScreen() {
        // Launches the launcher activity through AppStart, takes the intent it started next, and
        // builds the main screen from that intent through setup's create-to-resume lifecycle.
        mainScreen = Robolectric.buildActivity(SignedInMainActivity::class.java, shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity).setup()
    }

    /**
     * The main screen connects again the ring bound on an earlier run, its connection shows in the
     * connection history, and the ring connector service is started.
     */
    @Test
    fun mainScreenReconnectsTheBoundRingAndStartsTheConnector() {
        // The binding is stored before the screen starts, so the screen's first run already sees a
        // bound ring.
        RingDeviceManagerHolder.getInstance(app).BindingStore(ring.address).markBound()
        startMainScreen()
        val store = ((app.generatedComponent()) as AppComponent).keyProvider.get()
        ring.whileConnecting {
            runBlocking {
                withTimeout(20_000) {
                    // Polls the connection history under the lowercased address every 20 ms while
                    // the ring is connectable; withTimeout throws after 20 seconds and fails the
                    // test.
                    while (DeviceConnectionEventsJob(store, ring.address.lowercase())().none { it.kind == ConnectionKind.CONNECTED }) delay(20)
                }
            }
        }
        // A null intent after the wait makes the class name null and fails the comparison.
        assertEquals(RingConnectorService::class.java.name, awaitStartedService()?.component?.className)
    }

    /** With no ring bound, the connector is stopped and not started. */
    @Test
    fun noRingBoundKeepsTheConnectorStopped() {
        startMainScreen()
        val deadline = System.currentTimeMillis() + 10_000
        var stopped = shadowOf(app).nextStoppedService
        // Unlike awaitStartedService, this loop does not idle the main looper between polls.
        while (stopped == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            stopped = shadowOf(app).nextStoppedService
        }
        assertEquals(RingConnectorService::class.java.name, stopped?.component?.className)
        // The stop was already taken off its queue, so this checks that no start was queued at
        // all.
        assertNull(shadowOf(app).nextStartedService)
    }

    /**
     * Returns the first queued service start, idling the main looper between 20 ms polls so posted
     * work runs, or null after ten seconds.
     */
    private fun awaitStartedService() = run {
        var intent = shadowOf(app).nextStartedService
        val deadline = System.currentTimeMillis() + 10_000
        while (intent == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            intent = shadowOf(app).nextStartedService
        }
        intent
    }
}
