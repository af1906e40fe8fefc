/*
 * Tests the device-code scanner screen: its camera preview and close button, the retry dialog
 * after a refused camera permission, and how a scanned code is checked on a local server. Two of
 * the tests grant CAMERA and declare a camera on the shadow package manager before the launch. The
 * server test swaps in AddScanActivityTest.ShadowScanPage for the scan page, so the test can hand
 * codes to its decoded callback. It first registers one code on the server with a PUT.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivityTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.getAppUrl

@RunWith(RobolectricTestRunner::class)
class SettingsScanActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Searches the view tree depth first and returns the first PreviewView it finds, or null if
     * there is none. The test holds no direct reference to the preview, so it looks for it under
     * the window's decor view.
     */
    private fun View.findPreview(): PreviewView? = when (this) {
        is PreviewView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findPreview() }
        else -> null
    }

    /** With the camera permission, the scanner's camera preview shows; the close button ends the screen. */
    @Test
    fun showsTheCameraPreviewAndCloses() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        ActivityScenario.launch(SettingsScanActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) {
                var shown = false
                // onActivity runs the block on the main thread and returns after it, so shown is
                // set before the poll reads it.
                scenario.onActivity { shown = it.window.decorView.findPreview() != null }
                shown
            }
            // onNode needs exactly one matching node, so this works only while the close button is
            // the screen's single clickable Compose node.
            rule.onNode(hasClickAction()).performClick()
            rule.waitForIdle()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    /** A refused camera permission shows the retry dialog; its second button ends the screen. */
    @Test
    fun refusedPermissionOffersRetryOrLeave() {
        ActivityScenario.launch(SettingsScanActivity::class.java).use { scenario ->
            scenario.onActivity { it.granted.value = false }
            rule.waitForIdle()
            rule.waitUntil(10_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The negative button is the dialog's leave choice; clicking it must finish the
            // activity.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    /**
     * A scanned device code goes to the server's check (ApiUtils.runWithContextString): a code the
     * server never issued is expired (a toast, the scan goes on); one another device shows is the
     * screen's result.
     */
    @Test
    @Config(shadows = [AddScanActivityTest.ShadowScanPage::class])
    fun aScannedDeviceCodeIsCheckedOnTheServer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            // A PUT with an empty JSON body stores the code as one shown by another device.
            // Reading the input stream sends the request, and on an error status it throws an
            // IOException, so the setup fails loudly.
            val connection = URL("${getAppUrl(context)}user/deviceCodes/ABCDEF0123456789ABCDEF0123456789").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write("{}".toByteArray()) }
            connection.inputStream.use { it.readBytes() }
            // Clears the callback that an earlier test's scan page may have left, so the wait
            // below passes only once this activity has set it.
            AddScanActivityTest.ShadowScanPage.decoded = null
            val activity = Robolectric.buildActivity(SettingsScanActivity::class.java).setup().get()
            // setup has already driven the activity to resumed. Each poll drains the main looper
            // so the scan page can be created and register its callback.
            rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); AddScanActivityTest.ShadowScanPage.decoded != null }

            // This code was never registered on the server, so the check answers with the
            // scan_cancel toast and the screen stays open to scan again.
            AddScanActivityTest.ShadowScanPage.decoded!!("00000000000000000000000000000000")
            rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(context.getString(R.string.scan_cancel), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)

            // The registered code ends the screen with RESULT_OK and returns the code in the
            // qr_code extra.
            AddScanActivityTest.ShadowScanPage.decoded!!("ABCDEF0123456789ABCDEF0123456789")
            rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("ABCDEF0123456789ABCDEF0123456789", shadowOf(activity).resultIntent.getStringExtra("qr_code"))
        } finally {
            // The server is stopped in finally so a failed assertion doesn't leave the process
            // running.
            server.destroy()
            server.waitFor()
        }
    }
}
