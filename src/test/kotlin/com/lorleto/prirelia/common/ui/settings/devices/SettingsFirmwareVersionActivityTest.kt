/*
 * An end-to-end firmware update test. For the whole class, OkHttp's platform trust manager is
 * replaced with one that trusts only a certificate read from a file, and the default is restored
 * after the class. Each test starts a local server process and stops it afterwards. The test
 * connects a ring, checks that the version page shows the current and latest firmware, and checks
 * that its Update button starts the upgrade activity for a result. The upgrade activity is then
 * launched directly to run the update, and the ring's client reports the new version.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.prirelia.ring.RingInRange
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.internal.platform.Platform
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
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
class SettingsFirmwareVersionActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Holds the server process started before each test; null until startServer runs.
     */
    private var server: Process? = null

    companion object {
        /**
         * The server stand-in serves firmware over https with its own certificate: the phone trusts
         * it (the TLS platform's trust is that certificate's), from before the application starts, so
         * that every network client made, the start's configuration load's too, has that trust.
         */
        @BeforeClass
        @JvmStatic
        fun trustTheServer() {
            // The certificate is read from a path relative to the working directory, so the test
            // only works when run from the directory that holds stubs.
            val certificate = File("stubs/server/ring_firmware_tls.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            // load(null, null) initialises an empty keystore, which is required before an entry
            // can be added.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("ring-firmware", certificate) }
            // The factory yields one trust manager for the single certificate; single() and the
            // cast fail if that ever changes.
            val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
                .trustManagers.single() as X509TrustManager
            // Replacing OkHttp's Platform before the application starts means every client built
            // afterwards uses this trust manager.
            Platform.resetForTests(object : Platform() { override fun platformTrustManager() = trustManager })
        }

        @AfterClass
        @JvmStatic
        fun trustAsBefore() {
            // Resetting without an argument puts OkHttp's normal platform back for later test
            // classes.
            Platform.resetForTests()
        }
    }

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        // Waiting for the process to end frees the server's port before the next test starts
        // another one.
        server?.apply { destroy(); waitFor() }
        HardwareEntryAccess.cachedUnlocked = null
    }

    /**
     * Firmware checks and downloads are slower, so each wait allows 30 seconds.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The version page shows the server's newer firmware for the connected ring and opens the
     * upgrade, which downloads the image and sends it to the ring, which then runs it.
     */
    @Test
    fun theRingTakesTheServersNewerFirmware() {
        // View models are reset so the version pages do not reuse state from an earlier test.
        FreshViewModelFactory.reset()
        val ring = RingInRange()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Scanning and connecting need the Bluetooth permissions granted and the adapter reported
        // as enabled.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val manager = RingDeviceManagerHolder.getInstance(context)
        manager.startScan()
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }
        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))

        ActivityScenario.launch(SettingsFirmwareVersionActivity::class.java).use { scenario ->
            awaitText("Current Version: V 1.0.0")
            awaitText("Latest Update: V 1.0.1")
            rule.onNodeWithText("Update").performClick()
            scenario.onActivity { activity ->
                val upgrade = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(SettingsFirmwareUpgradeActivity::class.java.name, upgrade.component?.className)
            }
        }
        ActivityScenario.launch(SettingsFirmwareUpgradeActivity::class.java).use {
            awaitText("Latest Update: V 1.0.1")
            rule.onNodeWithText("Update").performClick()
            awaitText("Update successful!")
            // After the update the page re-reads the ring and shows the new version as current.
            awaitText("Current Version: V 1.0.1")
        }
        // The manager's single connected client must report "1.0.1", which shows the ring itself
        // now runs the new firmware.
        assertEquals("1.0.1", manager.clientsFlow.value.single().firmwareVersion.value)
    }
}
