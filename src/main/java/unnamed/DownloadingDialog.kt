/*
 * Shows a dialog that downloads an update APK and lets the user install it. A LaunchedEffect runs
 * ApkDownloadCoroutine, which writes into two remembered state values: progress drives the bar and
 * percentage, and apkFile, once non-null, enables the Install button. Cancel and a finished
 * install both call onDone; on download failure the coroutine calls it itself.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import com.lorleto.prirelia.R

@Composable
fun DownloadingDialogPage(downloadUrl: String, onDone: () -> Unit) {
    val context = LocalContext.current
    // Stays null until the download finishes; its value is the only gate for the Install button.
    var apkFile by remember { mutableStateOf<File?>(null) }
    var progress by remember { mutableStateOf(0f) }

    // Keyed on downloadUrl, so a new URL cancels the running download and starts another; the
    // coroutine first resets both states to null and 0.
    LaunchedEffect(downloadUrl) {
        ApkDownloadCoroutine(
            apkFile = { apkFile = it },
            progress = { progress = it },
            context = context,
            downloadUrl = downloadUrl,
            onDone = onDone
        )
    }

    // Dialog Content
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Takes 88% of the width so the dialog leaves a margin on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .clip(appShapes.dialog)
                .background(colorResource(R.color.bg_slightly_lighter_black))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.update_dl_in_progress),
                color = colorResource(R.color.text_bright),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(36.dp))
            // Progress Bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fills by the current progress value; the percentage beside it assumes that value
                // is a fraction of 1.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape),
                    color = colorResource(R.color.text_hyperlink_default),
                    trackColor = colorResource(R.color.progress_track)
                )
                Spacer(Modifier.width(8.dp))
                // Animates the label's size change as the percentage goes from one to three
                // digits, so the bar's width shifts smoothly.
                Box(Modifier.animateContentSize()) {
                    // Truncates rather than rounds: a progress of 0.456 shows as 45%.
                    Text(
                        "${(progress * 100).toInt()}%",
                        color = colorResource(R.color.text_subtle),
                        fontSize = 14.sp,
                        style = LocalTextStyle.current.copy(fontFeatureSettings = null)
                    )
                }
            }

            Spacer(Modifier.height(36.dp))

            Row {
                // Cancel only calls onDone; the download keeps running until the caller removes
                // this composable and the LaunchedEffect is cancelled.
                Text(
                    stringResource(R.string.action_cancel),
                    color = colorResource(R.color.text_hyperlink_default),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.button_cancel_bg))
                        .clickable { onDone() }
                        .padding(vertical = 12.dp)
                )

                Spacer(Modifier.width(16.dp))

                // "Install" is only enabled once the download is done
                val isReady = apkFile != null
                // Half transparent and not clickable until apkFile is set; both the alpha and the
                // enabled flag come from isReady.
                Text(
                    stringResource(R.string.action_install),
                    color = colorResource(R.color.text_action_positive),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .graphicsLayer { alpha = if (isReady) 1f else 0.5f }
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.text_bright))
                        .clickable(enabled = isReady)
                        {
                            // The !! relies on the click being enabled only when isReady, which
                            // was computed from the same apkFile state.
                            InstallApkHelpers.installApk(context, apkFile!!)
                            // Closes the dialog after handing the file to the installer.
                            onDone()
                        }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
