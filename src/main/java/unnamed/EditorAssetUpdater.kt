/*
 * Prepares the editor's local web assets and loads them into the WebView. On first run the bundled
 * zip is copied into the app's files directory and extracted. If the stored editor config has both
 * an md5 and a url, and that md5 differs from the local zip's hash, a new zip is downloaded and
 * checked against the md5. A verified download is then extracted in place of the old one, and the
 * WebView cache and storage are cleared. Last, the entry page is taken from the config's name
 * (index.html by default) and its hash is checked against a fixed list. On the main thread the
 * page URL is published, an optional document-start script is added and the page is loaded.
 */
package unnamed

import android.content.Context
import android.webkit.WebStorage
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Replaces targetDir with the extracted contents of zipFile
private fun unzipTo(targetDir: File, zipFile: File) {
    // Deleting first keeps files left from an earlier extraction from mixing with the new
    // archive's contents.
    if (targetDir.exists()) {
        targetDir.deleteRecursively()
    }
    targetDir.mkdirs()
    ZipExtractor(zipFile.absolutePath).extractTo(targetDir.absolutePath)
}

internal suspend fun updateEditorAssets(
    context: Context,
    webView: EditorWebView,
    isEditorOverlay: MutableState<Boolean>,
    editorPageUrl: AtomicReference<String>,
) {
    val filesDir = context.filesDir
    val editorDir = File(filesDir, "editor")
    if (!editorDir.exists()) editorDir.mkdirs()
    val updateZip = File(editorDir, "editor_update.zip")
    val updateDir = File(editorDir, "editor_update")

    // On first run the zip is copied out of the app assets and extracted at once, so the check
    // below then finds the directory present.
    if (!updateZip.exists()) {
        AssetCopier.copyAssetToFile(context, "editor/editor_update.zip", updateZip)
        unzipTo(updateDir, updateZip)
    }

    // This covers a zip that is still present while its extracted directory has been removed.
    if (!updateDir.exists()) {
        unzipTo(updateDir, updateZip)
    }

    try {
        val settings = AppContainer2.getInstance(context)
        val json = settings.getString(SettingKey.EDITOR_CONFIG)
        if (json.isNotEmpty()) {
            val gson = Gson()
            val config = gson.fromJson(json, EditorConfig::class.java)
            val md5 = config.md5
            val url = config.url
            if (md5 != null && url != null) {
                // Hashing reads the whole file, so it runs on the IO dispatcher; an equal hash
                // means the local zip is current and nothing is downloaded.
                val currentMd5 = withContext(Dispatchers.IO) {
                    calculateFileMd5(updateZip, 8192)
                }
                if (currentMd5 != md5) {
                    var downloadZip: File? = null
                    try {
                        // The download goes to a temp file in editorDir, so a failed or corrupt
                        // download never touches updateZip; the finally block deletes the temp
                        // file in every case.
                        val pendingZip = File.createTempFile("editor_update", ".zip", editorDir)
                        downloadZip = pendingZip
                        Downloader.download(url, pendingZip.absolutePath)
                        val downloadedMd5 = withContext(Dispatchers.IO) {
                            calculateFileMd5(pendingZip, 8192)
                        }
                        // Only a download whose hash equals the config md5 replaces the zip; on a
                        // mismatch the temp file is dropped and the old assets stay.
                        if (downloadedMd5 == md5) {
                            pendingZip.copyTo(updateZip, overwrite = true)
                            unzipTo(updateDir, updateZip)
                            // WebView calls run on the main thread; clearing the cache and web
                            // storage stops content from the previous assets being served.
                            withContext(Dispatchers.Main) {
                                webView.clearCache(true)
                                WebStorage.getInstance().deleteAllData()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        downloadZip?.delete()
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // The config is parsed again, apart from the update block, so a missing or unreadable config
    // still yields a page name of null and the index.html fallback.
    val name = try {
        val settings = appContainer(context)
        val json = settings.getString(SettingKey.EDITOR_CONFIG)
        if (json.isNotEmpty()) {
            val gson = Gson()
            val config = gson.fromJson(json, EditorConfig::class.java)
            config.name
        } else null
    } catch (e: Exception) {
        null
    }

    val indexFile = File(updateDir, name ?: "index.html")
    // Any failure while hashing, such as a missing entry file, counts as no match instead of
    // stopping the load.
    val match = try {
        val hash = withContext(Dispatchers.IO) {
            calculateFileMd5(indexFile, 8192)
        }
        hash in listOf(
            "5709a25ef44bd5b6bde912434aea3740",
            "e473defb5ceec7fcb560bf2c810518b4",
            "9c7b2ff585b2f248f7e2363d2192e2ee"
        )
    } catch (e: Throwable) {
        false
    }

    val indexUrl = "file://" + indexFile.absolutePath
    withContext(Dispatchers.Main) {
        // routeToRoot holds only when the entry file's hash is in the list and the overlay state
        // is true; otherwise editorPageUrl is set to null.
        val routeToRoot = match && isEditorOverlay.value
        editorPageUrl.set(if (routeToRoot) indexUrl else null)
        if (FeatureFlags.isFeatureEnabled("DOCUMENT_START_SCRIPT")) {
            // Gson turns the URL into a quoted, escaped JS string literal, so the page flag is
            // true only when routeToRoot holds and the page's own href equals this file URL.
            val script =
                "window.__prireLiaEditorOverlayAsset = $routeToRoot && window.location.href === ${
                    Gson().toJson(
                        indexUrl
                    )
                };"
            WebViewScripts.addDocumentStartScript(webView, script, FeatureFlags.singletonSet("*"))
        }
        webView.loadUrl(indexUrl)
    }
}
