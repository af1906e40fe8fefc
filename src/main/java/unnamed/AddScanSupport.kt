@file:JvmName("AddScanSupportKt")

package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.DateUtils
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import coil3.compose.AsyncImage
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.add.scan.AddNotFoundActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddPreviewActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import com.lorleto.prirelia.common.ui.note.detail.template.ActionButton
import java.util.Date
import java.util.UUID

/*
 * What adding a scanned note calls and the first commit lacks (written from the calls in
 * AddScanActivity, OpenCameraCoroutine, AddPreviewActivity, AddNotFoundActivity and AddPreviewKt).
 */

/** The scan screen's camera permission answer: the screen's permission state. */
class ScanResultCallback(private val activity: AddScanActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.permissionState.value = result
    }
}

/** The refused camera's dialog, its settings button: opens the app's settings page and leaves the scan. */
class ScanCancelCallback(private val activity: AddScanActivity, private val flags: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        intent.addFlags(flags)
        activity.startActivity(intent)
        activity.finish()
    }
}

/** The refused camera's dialog, its other button: asks for the camera again. */
class ScanRetryCallback(private val activity: AddScanActivity) : () -> Unit {
    override fun invoke() {
        activity.scanLauncher.launch(Manifest.permission.CAMERA)
    }
}

/** A share summary that could not be fetched: the scan goes on, so a later scan can try again. */
class ScanStub : () -> Unit {
    override fun invoke() {}
}

/** The scan page (the ring's QR scan page), enabled once the camera is granted; its close ends the screen. */
@Composable
fun ScanContent(onScanResult: (String) -> Unit) {
    val activity = LocalContext.current as AddScanActivity
    BaseScanPage(
        enabled = activity.permissionState.value == true,
        onScan = onScanResult,
        onDismiss = { activity.finish() },
    )
}

/** Scanned links that ask the main screen for an action (its `action` parameter names it). */
object ScanUriUtils {
    fun getActionKey(uri: Uri): String? =
        if (uri.isHierarchical) uri.getQueryParameter("action")?.trim()?.takeIf { it.isNotEmpty() } else null

    fun isHostAllowed(uri: Uri, allowedHosts: Set<String>): Boolean =
        uri.host?.lowercase() in allowedHosts
}

/** The base of the shared note's preview screen: a Compose screen with nothing injected. */
abstract class AddPreviewBaseActivity : BaseComposeActivity()

/** The base of the screen shown when a scanned note is not found. */
abstract class AddNotFoundBaseActivity : BaseComposeActivity()

/** The preview page's back (and what follows a saved copy): closes the preview. */
class AddPreviewLaunchCallback(private val activity: AddPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** The server's answer to copying a shared note into the user's notes. */
data class NoteCopyResponse(var success: Boolean? = null)

/** What the preview lists under a note: its images. */
sealed class PreviewMedia {
    data class ImageItem(val id: String, val uri: Uri) : PreviewMedia()
}

fun generateId(): String = UUID.randomUUID().toString()

/** A note's time as the phone shows dates and times (today: the time; other days: the date and time). */
fun formatNoteTime(context: Context, date: Date): String =
    DateUtils.formatDateTime(
        context,
        date.time,
        if (DateUtils.isToday(date.time)) DateUtils.FORMAT_SHOW_TIME
        else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
    )

/** A note's images in a row of thumbnails (the notes list's cards give their size). */
@Composable
fun AttachmentList(attachments: List<PreviewMedia.ImageItem>, imageSize: androidx.compose.ui.unit.Dp = 56.dp) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        attachments.forEach { item ->
            AsyncImage(
                model = item.uri,
                contentDescription = null,
                modifier = Modifier.size(imageSize).clip(AppTheme.shapes.small).background(colorResource(R.color.note_time_text)),
            )
        }
    }
}

/** The page shown when a scanned note is not found, with a way back. */
@Composable
fun AddNotFoundPage(activity: AddNotFoundActivity) {
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background)).padding(40.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(220.dp))
        Text(text = "\ud83d\udd16", fontSize = 60.sp)
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = stringResource(R.string.add_preview_empty_title), color = colorResource(R.color.text_primary), fontSize = 23.sp)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(R.string.add_preview_empty_subtitle), color = colorResource(R.color.ring_status_idle), fontSize = 14.sp)
        Spacer(modifier = Modifier.weight(1f))
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_preview_back_text),
            backgroundColor = colorResource(R.color.text_on_primary),
            contentColor = colorResource(R.color.text_primary),
            onClick = { activity.finish() },
        )
        Spacer(modifier = Modifier.height(60.dp))
    }
}

/** The camera permission dialog's content: why the camera is asked for, allow or not. */
@Composable
fun CameraPermissionDialogContent(dialog: ComposeDialogFragment) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(AppTheme.shapes.card).background(colorResource(R.color.dialog_background)).padding(20.dp),
    ) {
        Text(text = stringResource(R.string.camera), color = colorResource(R.color.text_primary), fontSize = 18.sp)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.need_open_camera), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cancel),
                backgroundColor = colorResource(R.color.dialog_background),
                contentColor = colorResource(R.color.text_primary),
                onClick = { dialog.dismissResult = false; dialog.dismiss() },
            )
            ActionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.confirm),
                backgroundColor = colorResource(R.color.text_on_primary),
                contentColor = colorResource(R.color.text_primary),
                onClick = { dialog.dismissResult = true; dialog.dismiss() },
            )
        }
    }
}

/**
 * The scan's camera request from another screen (startCameraScan): carries the scan's intent in its
 * arguments (`scan_intent`); granted, the scan starts; either way the fragment leaves.
 */
class CameraScanPermissionFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startActivity(BundleCompat.getParcelable(requireArguments(), "scan_intent", Intent::class.java)!!)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/** NotificationPermissionUtil.tryLaunchPermission (ring, out: obfuscated launcher type): false when the request can't be launched. */
fun tryLaunchPermission(launcher: ActivityResultLauncher<String>, permission: String): Boolean =
    try {
        launcher.launch(permission)
        true
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        false
    }
