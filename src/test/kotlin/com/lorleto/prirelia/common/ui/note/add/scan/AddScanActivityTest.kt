/*
 * Tests the scan screen with the camera replaced. A Robolectric shadow of the scanner composable
 * keeps the callback it is given in a static field. Tests then call that callback with the text a
 * QR code would decode to. Each test starts the app's local server and grants the camera
 * permission and feature, which two tests deny again. For a decoded share link, device code,
 * foreign link or unknown share, the tests follow the screen the scan starts through nextScreen.
 * The last two tests cover the camera permission dialog.
 */
package com.lorleto.prirelia.common.ui.note.add.scan

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import unnamed.getAppUrl
import unnamed.startCameraScan

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddScanActivityTest.ShadowScanPage::class])
class AddScanActivityTest {
    /**
     * The camera and its QR decoder (CameraX frames and ML Kit's native decoder, which the host
     * can't run): the scan page's camera view, once shown, hands on what a test says it decoded.
     */
    @Implements(className = "unnamed.ScanPageKt", isInAndroidSdk = false)
    class ShadowScanPage {
        companion object {
            /**
             * The field is static and so shared by every test. The Before method sets it to null
             * so that openScan waits for this test's scanner.
             */
            var decoded: ((String) -> Unit)? = null

            /**
             * JvmStatic puts the method on the class, where Robolectric looks for it, and its
             * parameters must match the real method's for the shadow to apply. Nothing is drawn;
             * the callback is only stored.
             */
            @JvmStatic
            @Implementation
            fun ScannerView(onScan: Function1<String, Unit>, composer: Composer, changed: Int) {
                decoded = onScan
            }
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var server: Process? = null
    private var scan: ActivityController<AddScanActivity>? = null
    private var notFound: ActivityController<AddNotFoundActivity>? = null

    @Before
    fun startServerAndCamera() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
        ShadowScanPage.decoded = null
        // Granting the camera and its feature here lets the screen go straight to the scanner.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    @After
    fun stopServer() {
        // Each screen a test opened is taken to the end of its lifecycle, and controllers still
        // null are skipped.
        scan?.pause()?.stop()?.destroy()
        notFound?.pause()?.stop()?.destroy()
        server?.apply { destroy(); waitFor() }
    }

    /** Opens the scan screen as the main screen's add menu builds its intent (the note's parent). */
    private fun openScan(): AddScanActivity {
        val intent = Intent(application, AddScanActivity::class.java).putExtra("parentId", "folder-1")
        scan = Robolectric.buildActivity(AddScanActivity::class.java, intent).setup()
        // The callback is stored only once the scanner is shown, so a non-null value means the
        // screen can be fed a scan.
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); ShadowScanPage.decoded != null }
        return scan!!.get()
    }

    private fun nextScreen(activity: AddScanActivity): Intent {
        // The main looper runs on each poll so that posted tasks can proceed. The returned intent
        // is taken off the queue.
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** A scanned share link of a shared note opens its preview, into the parent the scan was opened for. */
    @Test
    fun aScannedShareLinkOpensThePreviewOfTheSharedNote() {
        // The share is put on the server before the scan so the scan can find it. Reading the
        // response makes the request go through.
        val connection = URL("${getAppUrl(application)}note/share/share-1").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"title":"Trip","summary":"Three days in Lisbon","fileUrls":[]}""".toByteArray()) }
        connection.inputStream.use { it.readBytes() }
        val activity = openScan()

        // The link is built on the app's own URL. The foreign-link test shows that a link on
        // another host is ignored.
        ShadowScanPage.decoded!!("${getAppUrl(application)}note/share?id=share-1")

        val preview = nextScreen(activity)
        assertEquals(AddPreviewActivity::class.java.name, preview.component?.className)
        assertEquals("share-1", preview.getStringExtra("code"))
        assertEquals("folder-1", preview.getStringExtra("parentId"))
        assertTrue(activity.isFinishing)
    }

    /**
     * A scanned device code (32 letters and digits) is checked on the server: one another device
     * shows opens the sign-in for that device, whose Confirm authorizes the code on the server.
     */
    @Test
    fun aScannedDeviceCodeOpensTheDeviceSignIn() {
        val code = "ABCDEF0123456789ABCDEF0123456789"
        // The code is put on the server first, with an empty body, so the server check finds it.
        val put = URL("${getAppUrl(application)}user/deviceCodes/$code").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write("{}".toByteArray()) }
        put.inputStream.use { it.readBytes() }
        val activity = openScan()

        ShadowScanPage.decoded!!(code)

        val signIn = nextScreen(activity)
        assertEquals(SettingsAuthActivity::class.java.name, signIn.component?.className)
        assertEquals(code, signIn.getStringExtra("code"))
        assertTrue(activity.isFinishing)
        // The sign-in is started from the very intent the scan sent, so it gets the same code.
        val auth = Robolectric.buildActivity(SettingsAuthActivity::class.java, signIn).setup()
        rule.onNodeWithText(application.getString(R.string.confirm)).performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); auth.get().isFinishing }
        // After Confirm, the server's copy of the code is read back.
        val stored = URL("${getAppUrl(application)}user/deviceCodes/$code").openStream().use { String(it.readBytes()) }
        // The stored body is the assertion's message, so a failure shows it. The match includes
        // the space after the colon.
        assertTrue(stored, stored.contains("\"authorized\": true"))
        auth.pause().stop().destroy()
    }

    /** A share link of another host is ignored; one whose note the server doesn't know opens the not-found screen, whose button leaves. */
    @Test
    fun aForeignLinkIsIgnoredAndAnUnknownNoteIsNotFound() {
        val activity = openScan()

        ShadowScanPage.decoded!!("https://elsewhere.example/note/share?id=share-1")
        // Runs posted work once, after which the foreign link must not have started anything.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // This id was never put on the server.
        ShadowScanPage.decoded!!("${getAppUrl(application)}note/share?id=nobody-shared-this")
        val next = nextScreen(activity)
        assertEquals(AddNotFoundActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        notFound = Robolectric.buildActivity(AddNotFoundActivity::class.java, next).setup()
        rule.onNodeWithText(application.getString(R.string.add_preview_empty_title)).assertExists()
        rule.onNodeWithText(application.getString(R.string.add_preview_back_text)).performClick()
        // The back button finishes the screen during the click, so no wait is needed.
        assertTrue(notFound!!.get().isFinishing)
    }

    /** Without the camera, the dialog that explains it comes first; declined, the scan screen closes. */
    @Test
    fun aDeclinedCameraClosesTheScan() {
        // Undoes the Before grant. The intent carries no parentId, since this test saves nothing.
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        scan = Robolectric.buildActivity(AddScanActivity::class.java, Intent(application, AddScanActivity::class.java)).setup()
        rule.onNodeWithText(application.getString(R.string.need_open_camera)).assertExists()
        rule.onNodeWithText(application.getString(R.string.cancel)).performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); scan!!.get().isFinishing }
    }

    /**
     * The add menu's scan start (startCameraScan) without the camera: its explaining dialog, then the
     * system's request; once allowed, the scan opens with the menu's intent.
     */
    @Test
    fun theScanStartsOnceTheCameraIsAllowed() {
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        // A plain FragmentActivity is enough to host startCameraScan's dialog and permission
        // request.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.startCameraScan(Intent(application, AddScanActivity::class.java).putExtra("parentId", "folder-1"))
        // Confirm in the explaining dialog leads on to the system's request.
        rule.onNodeWithText(application.getString(R.string.confirm)).performClick()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); shadowOf(host).lastRequestedPermission != null }
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric records the request and also queues the system's permission activity. Once
        // that intent is taken, the queue must be empty, so the scan has not started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).nextStartedActivity.action)
        assertNull(shadowOf(host).peekNextStartedActivity())

        // The permission is granted before the result is delivered, in case the callback checks
        // the permission again.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer the request itself, so the result is delivered by hand with
        // the recorded request code.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AddScanActivity::class.java.name, started.component?.className)
        // The started intent keeps the extras of the one given to startCameraScan.
        assertEquals("folder-1", started.getStringExtra("parentId"))
    }
}
