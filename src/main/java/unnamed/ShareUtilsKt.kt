/*
 * Top-level helpers that move the app's content to other apps and system stores. They cover share
 * sheets for text, images, audio and files, a Downloads copy through MediaStore, the clipboard,
 * mail and browser intents, capture and recording file housekeeping, and a color-pair lookup. The
 * share helpers build an ACTION_SEND-style intent, wrap it in a chooser and print the trace when
 * launching fails. openLink instead reports a missing handler as false, and copyToClipboard
 * rethrows errors it cannot classify. showExportDialog is the suspend path, switching between the
 * main and IO dispatchers around the log zip.
 */
@file:JvmName("ShareUtilsKt")

package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.RemoteException
import android.os.TransactionTooLargeException
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

fun clearCaptures(context: Context) {
    val captureDir = ExternalStorageDirs.getPicturesSubdir(context, "Captures")
    // Only direct children are removed: File.delete returns false for a non-empty subdirectory,
    // and a null listing from a missing or unreadable directory is skipped.
    captureDir.listFiles()?.forEach { if (it.exists()) it.delete() }
}

fun createRecordFile(context: Context, appName: String): File {
    val recordDir = ExternalStorageDirs.getNestedSubdir(context, appName, "Records")
    // Each call yields a new name from TextUtils3.hashMd5 of a random UUID; the file itself is not
    // created here.
    return File(recordDir, "${TextUtils3.hashMd5(UUID.randomUUID().toString())}.pcm")
}

fun getTonalColors(context: Context, hex: String, isDark: Boolean): kotlin.Pair<String, String> {
    // Uppercasing makes the match case-insensitive, so "#c2e7e9" with isDark true gives
    // ("#19595D", "#3A8D92"). Any value not listed falls through to the last pair.
    val uCase = hex.uppercase(androidx.compose.ui.text.intl.Locale.current.platformLocale)
    return when {
        TextUtils.equals(uCase, "#C2E7E9") -> if (isDark) "#19595D" to "#3A8D92" else "#C2E7E9" to "#276C70"
        TextUtils.equals(uCase, "#D0E9D8") -> if (isDark) "#3E6D4E" to "#5CB077" else "#D0E9D8" to "#3D9158"
        TextUtils.equals(uCase, "#FFD5D5") -> if (isDark) "#8A4747" to "#ED8383" else "#FFD5D5" to "#CE6F6F"
        TextUtils.equals(uCase, "#FFFFFF") -> if (isDark) "#2E2E2E" to "#B3B3B3" else "#FFFFFF" to "#3D3D3D"
        else -> if (isDark) "#5F480B" to "#9C8928" else "#F4E9B1" to "#9C8334"
    }
}

fun getTonalColorsForSystemTheme(context: Context, hex: String): kotlin.Pair<String, String> {
    // 0x30 and 0x20 are the values of Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so
    // an undefined or "no" night mode counts as light.
    val isDark = (context.resources.configuration.uiMode and 0x30) == 0x20
    return getTonalColors(context, hex, isDark)
}

fun openLink(context: Context, url: String): Boolean {
    val uri = url.toUri()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val scheme = uri.scheme
    val host = uri.host
    val packageName = context.packageName

    // Only http or https links whose host equals the API host paired with the running package are
    // flagged; a null scheme compares false.
    val isOwnApiLink = if (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) {
        when (packageName) {
            "com.example.notes" -> "api.notes-cn.example".equals(host, ignoreCase = true)
            "com.example.notes.global" -> "api.notes.example".equals(host, ignoreCase = true)
            else -> false
        }
    } else {
        false
    }
    
    if (isOwnApiLink) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The selector limits resolution to apps in the browser category, so the link opens in a
        // browser rather than in any app claiming that host.
        intent.selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER)
    }
    
    // Only ActivityNotFoundException is caught; other launch errors propagate to the caller.
    try {
        context.startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        ToastHelper.showToastResource(context, 2132018701)
        return false
    }
}

fun sendEmail(context: Context, email: String?, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, "mailto:".toUri())
    // The address is wrapped in a one-element array, so a null email becomes an array holding
    // null.
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

    if (!TextUtils.isEmpty("")) intent.putExtra(Intent.EXTRA_SUBJECT, "")
    if (!TextUtils.isEmpty(subject)) intent.putExtra(Intent.EXTRA_TEXT, subject)
    
    context.startActivity(Intent.createChooser(intent, "Choose Email Client..."))
}

fun sendFeedback(context: Context) {
    sendEmail(context, "feedback@notes.example", "")
}

fun saveToDownloads(context: Context, mimeType: String, file: File) {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }
    
    val resolver = context.contentResolver
    // A null insert result or output stream leaves nothing written and raises no error, while read
    // or write failures during the copy propagate. RELATIVE_PATH and MediaStore.Downloads require
    // API 29 or later.
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    
    uri?.let {
        resolver.openOutputStream(it)?.use { output ->
            FileInputStream(file).use { input ->
                input.copyTo(output)
            }
        }
    }
}

fun shareFile(context: Context, uri: Uri, type: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            this.type = type
            // The read grant lets the chosen app open the content URI without storage permission
            // of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun shareImage(context: Context, uri: Uri) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun shareImages(context: Context, uris: ArrayList<Uri>) {
    // An empty list returns before any intent is built.
    if (uris.isEmpty()) return
    
    try {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            // A fresh ArrayList copy is put into the intent, not the caller's list.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun showExportDialog(context: Context) {
    // The loading dialog is shown on the main thread before the zip starts, and the finally block
    // always dismisses it.
    val dialog = withContext(Dispatchers.Main.immediate) {
        createExportDialog(context)
    }
    try {
        // Zipping runs on the IO dispatcher. A null result skips sharing, but the dialog is still
        // dismissed.
        val file = withContext(Dispatchers.IO) {
            zipLogs(context)
        }
        if (file != null) {
            withContext(Dispatchers.Main.immediate) {
                shareLogFile(context, file)
            }
        }
    } finally {
        // Dismiss the dialog even if the coroutine was cancelled
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            dialog.dismiss()
        }
    }
}

/** The export's dialog: the app's loading dialog, shown while the logs are zipped. */
fun createExportDialog(context: Context): AlertDialog = DialogUtils.createLoadingDialog(context, "").apply { show() }

/** The logs' zip (the device's log dump and the app's log, `LogZipTask`'s body); null when the dump failed. */
fun zipLogs(context: Context): File? = LogZipTask(context, null).invokeSuspend(Unit) as File?

/** Offers the zipped logs to share (`ShareLogFileCoroutine`'s body). */
fun shareLogFile(context: Context, file: File) {
    ShareLogFileCoroutine(context, file, null).invokeSuspend(Unit)
}

fun shareText(context: Context, subject: String, text: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Subject "Title" and text "Body" are sent as "Title\nBody"; an empty subject sends
            // the text alone.
            val fullText = if (!TextUtils.isEmpty(subject)) "$subject\n$text" else text
            putExtra(Intent.EXTRA_TEXT, fullText)
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun copyToClipboard(context: Context, label: String, text: String, successMessage: String? = null, clickLocation: String? = null) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    } catch (e: Exception) {
        // Cancellation is rethrown untouched so coroutine callers still observe it.
        if (e is CancellationException) throw e
        // Look for a RemoteException anywhere in the cause chain
        val remote = generateSequence<Throwable>(e) { it.cause }
            .filterIsInstance<RemoteException>()
            .firstOrNull()
        if (remote != null) {
            // TransactionTooLargeException is itself a RemoteException, so this check separates an
            // oversized clip from an unreachable clipboard service. Each case gets its own toast.
            when (if (remote is TransactionTooLargeException) ClipboardError.TOO_LARGE else ClipboardError.UNAVAILABLE) {
                ClipboardError.UNAVAILABLE -> ToastHelper.showToastResource(context, R.string.copy_failed_unavailable)
                ClipboardError.TOO_LARGE -> ToastHelper.showToastResource(context, R.string.copy_failed_too_large)
            }
            return
        }
        // When the cause chain holds no RemoteException, the error reaches the caller, and no
        // toast or analytics event is produced.
        throw e
    }
    
    // The analytics event fires only after a successful copy and only when a click location is
    // given.
    if (clickLocation != null) {
        AnalyticsLogger.logEvent("click_location", clickLocation, EventTarget.DEFAULT, context, "common_copy_click")
    }
    // A null or empty successMessage falls back to the stock success string.
    if (successMessage.isNullOrEmpty()) {
        ToastHelper.showToastResource(context, R.string.copy_success)
    } else {
        ToastHelper.showToast(context, successMessage)
    }
}

fun shareAudioFile(context: Context, audioFileName: String, audioPath: String) {
    val sourceFile = File(audioPath)
    // A missing source file returns silently, without touching the share directory.
    if (!sourceFile.exists()) return

    // 1. Prepare cache directory
    val shareDir = File(context.externalCacheDir, "share")
    if (!shareDir.exists()) {
        shareDir.mkdirs()
    }

    // 2. Remove files left over from previous shares
    shareDir.listFiles()?.forEach { it.delete() }

    // 3. Sanitize filename
    val pattern = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]")
    val sanitizedName = pattern.matcher(audioFileName).replaceAll("_").trim().trimEnd('.')
        .takeIf { it.isNotEmpty() } ?: "audio"

    // The shared copy always gets the .m4a extension, whatever the source file is called.
    val destFile = File(shareDir, "$sanitizedName.m4a")
    
    // 4. Put the file into the share directory
    val source = File(sourceFile.absolutePath)
    val target = File(destFile.absolutePath)
    val parent = target.parentFile
    // The copy is made only when the parent directory exists or could be created; the note keeps its file.
    if (parent == null || parent.exists() || parent.mkdirs()) {
        FileMover.copyFile(source, target)
        target.exists()
    }

    // 5. Generate content URI
    val authority = "${context.packageName}.provider"
    // getUriForFile throws IllegalArgumentException for a path outside the provider's configured
    // paths. Because this call sits outside the try below, that error reaches the caller.
    val uri = FileProvider.getUriForFile(context, authority, destFile)

    // 6. Launch Share Intent
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "audio/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
