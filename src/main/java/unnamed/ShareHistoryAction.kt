/*
 * Exports device connection history as an HTML file and opens a share for it. The file work runs
 * on the IO dispatcher inside runCatching, so any failure yields a null URI. In that case a toast
 * is shown instead of sharing.
 */
package unnamed

import android.util.Log
import androidx.core.content.FileProvider
import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShareHistoryAction(
    private val activity: DeviceConnectionHistoryActivity,
    private val deviceType: DeviceType,
    private val historyHtml: String,
) {

    suspend fun run() {
        val uri = withContext(Dispatchers.IO) {
            runCatching {
                val shareDir = File(
                    activity.externalCacheDir
                        ?: error("external cache dir unavailable"),
                    "device_history_share",
                ).apply {
                    mkdirs()
                    // Clears earlier exports so only the current file sits in the share directory.
                    // listFiles returns null if the directory cannot be read, which skips the
                    // loop.
                    listFiles()?.forEach { it.delete() }
                }
                // Example: DeviceType.RING gives ideaRing-connection-history.html, and every other
                // type gives ideaCard-connection-history.html.
                val deviceLabel = if (deviceType == DeviceType.RING) "ideaRing" else "ideaCard"
                val file = File(shareDir, "$deviceLabel-connection-history.html")
                file.writeText(historyHtml)
                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for this app.
                FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".provider",
                    file,
                )
            }.onFailure { error ->
                Timber.tag("DeviceConnectionHistoryPage")
                    .log(if (error is NetworkException) Log.WARN else Log.ERROR, error, "export history failed: ${error.message}")
            }.getOrNull()
        }

        if (uri == null) {
            showCustomToast(activity, "\u5bfc\u51fa\u5931\u8d25")
            return
        }

        shareFile(activity, uri, "text/html")
    }
}
