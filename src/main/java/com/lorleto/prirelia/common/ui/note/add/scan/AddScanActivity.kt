/*
 * Handles strings read by the camera scanner, turning each one into navigation or a server
 * request. onCreate reads optional parentId and tags extras, launches the camera coroutine and
 * sets the Compose content. That content shows a camera-settings dialog whenever permissionState
 * becomes false. It also sends every scan result through one coroutine that sorts it into three
 * kinds: action links that open MainActivity, 32-character authorization codes that open
 * SettingsAuthActivity after a server check, and note-share links that request a preview summary.
 * Two Ref holders captured by the result lambda stop overlapping handling and stop a code from
 * being reprocessed once it has been handed off.
 */
package com.lorleto.prirelia.common.ui.note.add.scan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import unnamed.DialogUtils
import unnamed.ApiUtils
import unnamed.ConfigManager
import unnamed.DebugLog
import unnamed.ForegroundState
import unnamed.HiltScanActivity
import unnamed.NavigateToNotFound
import unnamed.OpenCameraCoroutine
import unnamed.ScanCancelCallback
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ScanPreviewNavigator
import unnamed.ScanResultCallback
import unnamed.ScanRetryCallback
import unnamed.ScanStub
import unnamed.ScanUriUtils
import androidx.core.view.WindowCompat
import unnamed.ToastHelper
import androidx.lifecycle.lifecycleScope
import unnamed.requestSummary
import unnamed.ScanContent
import unnamed.toResponsePair

class AddScanActivity : HiltScanActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Stays null until something assigns it. Only false triggers the dialog below, and true and
     * null show nothing.
     */
    val permissionState = mutableStateOf<Boolean?>(null)

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScanResultCallback(this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // parentId may be null and tags fall back to an empty list. Both are used only when a
        // note-share preview is opened.
        val parentId = intent.getStringExtra("parentId")
        val tags: List<String> = intent.getStringArrayListExtra("tags") ?: emptyList()

        with(lifecycleScope) {
            launch(block = OpenCameraCoroutine(weakActivity = this@AddScanActivity))
        }

        // Light status bar icons over the camera's dark page.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // Last code that was handed over to another screen, and whether a scan result is being handled.
        val scannedCode = Ref.ObjectRef<String>()
        val isRequesting = Ref.BooleanRef()

        setContent {
            // Keyed on the permission value, so the effect re-runs on every change and shows the
            // dialog each time the value turns false.
            LaunchedEffect(permissionState.value) {
                if (permissionState.value == false) {
                    val title = getString(R.string.camera)
                    val message = getString(R.string.need_open_camera)
                    val textOk = getString(R.string.settings)
                    val textCancel = getString(R.string.cancel)

                    DialogUtils.showConfirmDialog(
                        context = this@AddScanActivity,
                        title = title,
                        message = message,
                        positiveText = textOk,
                        negativeText = textCancel,
                        onPositiveClick = ScanCancelCallback(this@AddScanActivity, 0),
                        onNegativeClick = ScanRetryCallback(this@AddScanActivity),
                    )
                }
            }

            ScanContent(
                onScanResult = { result: String ->
                    if (!isRequesting.element && result != scannedCode.element) {
                        isRequesting.element = true
                        // The finally block at the end resets isRequesting on every exit path,
                        // including each early return, so scanning resumes after any outcome.
                        lifecycleScope.launch {
                            try {
                                val hosts = ForegroundState.getAllowedHosts(this@AddScanActivity)

                                // Each allowed host h becomes the prefix h/note/share, which is
                                // used later to recognise note-share links.
                                val api = hosts
                                    .map { "$it/note/share" }

                                // Keeps only the lowercased host part. Entries with no parsable
                                // host are dropped, so an empty set rejects every action link.
                                val allowedHosts = hosts
                                    .map { Uri.parse(it).host?.lowercase() }
                                    .filterNotNull()
                                    .toSet()

                                val scanUri = result.toUri()

                                // A non-null key marks the scan as an in-app action link, and this
                                // branch always ends the coroutine.
                                val actionKey = ScanUriUtils.getActionKey(scanUri)
                                if (actionKey != null) {
                                    if (!ScanUriUtils.isHostAllowed(scanUri, allowedHosts)) {
                                        ToastHelper.showToastResource(
                                            weakActivity = this@AddScanActivity,
                                            idForText = R.string.invalid_qr_code_title,
                                        )
                                        return@launch
                                    }

                                    // A missing or blank uid parameter becomes null, which skips
                                    // the account check below.
                                    val scanUid = scanUri.getQueryParameter("uid")
                                        ?.trim()
                                        ?.takeIf { it.isNotEmpty() }

                                    // Only the last 12 characters of the stored uid are compared.
                                    // A uid shorter than 12 characters is used whole.
                                    val loggedUid = ConfigManager.getInstance(this@AddScanActivity).uid?.takeLast(12)

                                    // Rejects the link when it names a uid and either no one is
                                    // logged in or the uids differ, ignoring case. For example,
                                    // stored uid ending in abc123def456 matches a scanned
                                    // ABC123DEF456.
                                    if (scanUid != null && (loggedUid == null || !loggedUid.equals(scanUid, true))) {
                                        ToastHelper.showToastResource(
                                            weakActivity = this@AddScanActivity,
                                            idForText = R.string.login_uid_different,
                                        )
                                        return@launch
                                    }

                                    // Recorded before leaving, so a repeat of the same result is
                                    // ignored by the guard above.
                                    scannedCode.element = result
                                    val intent = Intent(this@AddScanActivity, MainActivity::class.java)
                                    intent.putExtra(actionKey, true)
                                    // Only the presence of the max parameter matters; its value is
                                    // never read.
                                    if (scanUri.queryParameterNames.contains("max")) {
                                        intent.putExtra("purchase_max_plan", true)
                                    }
                                    startActivity(intent)

                                    finish()
                                    return@launch
                                }

                                // A 32-character code is handled as a device authorization code.
                                val pattern = Pattern.compile("^[A-Z0-9]{32}$")
                                val matcher = pattern.matcher(result)

                                // Any other string counts only if it is a note-share link. If no
                                // hosts are configured, it is dropped without any message.
                                if (!matcher.matches()) {

                                    if (api.isNotEmpty()) {

                                        // The prefix check is case-sensitive, because ignoreCase
                                        // is false.
                                        if (api.none { result.startsWith(it, false) }) {
                                            return@launch
                                        }

                                        // The id comes from the parsed URI. Without it nothing
                                        // happens, and no message is shown.
                                        val id = scanUri.getQueryParameter("id")
                                        if (id != null) {
                                            DebugLog.logMessage("getAddPreviewSummary $id", "OnPrireLia")

                                            requestSummary(
                                                context = this@AddScanActivity,
                                                webToken = id,
                                                onResult = ScanPreviewNavigator(scannedCode, id, this@AddScanActivity, parentId, tags),
                                                onEmpty = NavigateToNotFound(scannedCode, id, this@AddScanActivity),
                                                onError = ScanStub(),
                                            )
                                        }

                                        return@launch
                                    }
                                    return@launch
                                }

                                DebugLog.logMessage("请求扫码结果: " + result, "OnPrireLia")
                                // Sends the whole authorization code. toResponsePair splits the
                                // outcome into a response or an error, and only one of them is
                                // expected to be set.
                                val networkResponse = ApiUtils.runWithContextString(this@AddScanActivity, result)
                                val (response, e) = networkResponse.toResponsePair()

                                if (e != null) {

                                    DebugLog.logMessage("请求扫码结果失败: " + e.message, "OnPrireLia")
                                    return@launch
                                }
                                if (response == null) {

                                    DebugLog.logMessage("请求扫码结果为空", "OnPrireLia")
                                    return@launch
                                }

                                // Status -1 or 0 shows the expiry toast without recording the
                                // code, so scanning the same code again repeats the request. Any
                                // status outside -1 to 3 is ignored.
                                when (response.status) {
                                    -1, 0 -> {

                                        ToastHelper.showToastResource(
                                            weakActivity = this@AddScanActivity,
                                            idForText = R.string.erro_code_expires,
                                        )
                                    }

                                    // Statuses 1 to 3 pass the code to SettingsAuthActivity and
                                    // close the scanner.
                                    1, 2, 3 -> {
                                        scannedCode.element = result
                                        val intent = Intent(this@AddScanActivity, SettingsAuthActivity::class.java)
                                        intent.putExtra("code", result)
                                        startActivity(intent)

                                        finish()
                                        return@launch
                                    }
                                }
                                return@launch
                            } catch (e: Exception) {

                                // Any exception thrown while handling the scan is printed here and
                                // not shown to the user. The finally block still runs afterward.
                                e.printStackTrace()
                            } finally {

                                isRequesting.element = false
                            }
                        }
                    }
                },
            )
        }
    }

}
