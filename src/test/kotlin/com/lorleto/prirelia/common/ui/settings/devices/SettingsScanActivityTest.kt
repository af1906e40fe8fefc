package com.lorleto.prirelia.common.ui.settings.devices

import android.Manifest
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsScanActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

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
                scenario.onActivity { shown = it.window.decorView.findPreview() != null }
                shown
            }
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
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
