/*
 * Loads a script into a WebView from a cached copy under filesDir/js. The script is downloaded
 * when the file is missing or its FileHashCalculator hash differs from item.md5. A download goes
 * to a .tmp sibling and is hash-checked before it replaces the cached file. Then the file's text
 * is evaluated, and any outer failure goes to AssetCopier.reportLoadError.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import java.io.File
import androidx.compose.runtime.MutableState

suspend fun jsDownloadCoroutine(
    jsItemState: MutableState<ClipJsItem?>,
    context: Context,
    webViewState: MutableState<WebView?>,
    viewModel: LinkParseViewModel
) {
    try {
        // A null item throws here, which ends in reportLoadError.
        val item = jsItemState.value ?: throw RuntimeException("js item is null")
        val jsDir = File(context.filesDir, "js")
        if (!jsDir.exists()) {
            jsDir.mkdirs()
        }
        val jsFile = File(jsDir, item.name + ".js")
        // A failed download or check still falls through to loading whatever file is present.
        try {
            if (!jsFile.exists()) {
                downloadJsFile(item, jsFile)
            } else {
                DebugLog.logMessage("文件已存在，校验MD5", "OnPrireLia")
                val md5 = CoroutineLauncher4.runOn(IoDispatcher.instance, FileHashCalculator(jsFile, 8192, null))
                if (md5 as String != item.md5) {
                    downloadJsFile(item, jsFile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If no file exists after a failed download, this read throws and the failure is reported.
        val jsCode = FileMover.readText(jsFile, Charsets.UTF_8)
        webViewState.value?.evaluateJavascript(jsCode, null)
    } catch (e: Exception) {
        e.printStackTrace()
        AssetCopier.reportLoadError(viewModel, e)
    }
}

private suspend fun downloadJsFile(item: ClipJsItem, file: File) {
    DebugLog.logMessage("下载js文件", "OnPrireLia")
    val url = item.url
    if (url != null) {
        val tempFile = File(file.parentFile, file.name + ".tmp")
        try {
            Downloader.download(url, tempFile.absolutePath)
            val md5 = CoroutineLauncher4.runOn(IoDispatcher.instance, FileHashCalculator(tempFile, 8192, null))
            if (md5 as String != item.md5) {
                throw RuntimeException("js md5 mismatch")
            }
            // Overwrites the cache only after the hash matches, so a bad download never replaces a
            // good copy.
            tempFile.copyTo(file, true)
        } finally {
            // Runs on success and failure alike, so no .tmp file is left behind.
            tempFile.delete()
        }
    } else {
        FatalErrorReporter.report("js url is null")
    }
}
