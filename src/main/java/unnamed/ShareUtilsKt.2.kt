package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.os.TransactionTooLargeException
import androidx.core.content.FileProvider
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

// The rest of ShareUtilsKt.kt, moved aside until what it calls is written: the app's analytics
// (AnalyticsLogger, ClipboardError), FileMover, and the log export (createExportDialog, zipLogs,
// shareLogFile). Each function goes back into ShareUtilsKt.kt as its callee comes in.

fun copyToClipboard(context: Context, label: String, text: String, successMessage: String? = null, clickLocation: String? = null) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    } catch (e: Exception) {
        // Cancellation is rethrown unchanged so a cancelled caller stops instead of getting a
        // toast.
        if (e is CancellationException) throw e
        // Look for a RemoteException anywhere in the cause chain
        val remote = generateSequence<Throwable>(e) { it.cause }
            .filterIsInstance<RemoteException>()
            .firstOrNull()
        // Only failures with a RemoteException somewhere in the cause chain become a toast. Any
        // other exception is rethrown, and the success toast is skipped.
        if (remote != null) {
            // TransactionTooLargeException is a subclass of RemoteException, so it is checked
            // first. Every other remote failure maps to UNAVAILABLE.
            when (if (remote is TransactionTooLargeException) ClipboardError.TOO_LARGE else ClipboardError.UNAVAILABLE) {
                ClipboardError.UNAVAILABLE -> ToastHelper.showToastResource(context, 2132018336)
                ClipboardError.TOO_LARGE -> ToastHelper.showToastResource(context, 2132018335)
            }
            return
        }
        throw e
    }
    
    // Reached only when the clip was set, because the catch always returns or throws.
    if (clickLocation != null) {
        AnalyticsLogger.logEvent("click_location", clickLocation, EventTarget.DEFAULT, context, "common_copy_click")
    }
    // A null or empty message falls back to the default string resource.
    if (successMessage.isNullOrEmpty()) {
        ToastHelper.showToastResource(context, 2132018377)
    } else {
        ToastHelper.showToast(context, successMessage)
    }
}

fun shareAudioFile(context: Context, audioFileName: String, audioPath: String) {
    val sourceFile = File(audioPath)
    // Returns without any message when the source file is missing.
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
    // Trailing dots are dropped. A name that ends up blank becomes "audio".
    val sanitizedName = pattern.matcher(audioFileName).replaceAll("_").trim().trimEnd('.')
        .takeIf { it.isNotEmpty() } ?: "audio"

    val destFile = File(shareDir, "$sanitizedName.m4a")
    
    // 4. Put the file into the share directory
    val source = File(sourceFile.absolutePath)
    val target = File(destFile.absolutePath)
    val parent = target.parentFile
    // The move is tried only when the parent directory exists or could be created.
    if (parent == null || parent.exists() || parent.mkdirs()) {
        FileMover.move(source, target)
        target.exists()
    }

    // 5. Generate content URI
    val authority = "${context.packageName}.provider"
    // This call is outside the try, so an authority or path that the FileProvider does not accept
    // throws to the caller.
    val uri = FileProvider.getUriForFile(context, authority, destFile)

    // 6. Launch Share Intent
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "audio/*"
            // The read grant lets the receiving app open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ex_share)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun showExportDialog(context: Context) {
    // The dialog is shown on the main thread before zipping starts.
    val dialog = withContext(Dispatchers.Main.immediate) {
        createExportDialog(context)
    }
    try {
        val file = withContext(Dispatchers.IO) {
            zipLogs(context)
        }
        // A null result means there is nothing to share, and the dialog is just dismissed.
        if (file != null) {
            withContext(Dispatchers.Main.immediate) {
                shareLogFile(context, file)
            }
        }
    } finally {
        // Dismiss the dialog even if the coroutine was cancelled
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            // Without NonCancellable, withContext in a cancelled coroutine would throw before
            // dismiss runs.
            dialog.dismiss()
        }
    }
}
