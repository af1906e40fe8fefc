/*
 * Downloads an APK from a URL into the app's "Apks" directory and reports back through callbacks:
 * progress while it runs, the file once it completes, or onDone plus a failure toast if it throws.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.UUID
import com.lorleto.prirelia.R

suspend fun ApkDownloadCoroutine(
    apkFile: (File?) -> Unit,
    progress: (Float) -> Unit,
    context: Context,
    downloadUrl: String,
    onDone: () -> Unit
) {
    apkFile(null)
    progress(0f)
    // Remove earlier downloads before starting a new one
    val targetDir = AppStorage.getDir(context, "Apks")
    targetDir.listFiles()?.forEach { it.delete() }
    // Names the file with the MD5 of a random UUID, so each run writes under a new name.
    val apkName = "${
        TextUtils3.hashMd5(
            UUID.randomUUID().toString()
        )
    }.apk"
    val apkFileLocal = File(
        targetDir,
        apkName
    )
    try {
        Downloader.download(
            url = downloadUrl,
            filePath = apkFileLocal.absolutePath,
            onProgress = {
                progress(it)
            }
        )
        apkFile(apkFileLocal)
    } catch (e: Exception) {
        e.printStackTrace()
        LogHelper.log("file download failed! ", e.message, "OnPrireLia")
        onDone()
        ToastHelper.showToast(context, context.getString(R.string.update_failed))
    }
}
