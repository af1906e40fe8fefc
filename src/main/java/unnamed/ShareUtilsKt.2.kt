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

// The rest of ShareUtilsKt.kt, moved aside until what it calls is written: the log export
// (createExportDialog, zipLogs, shareLogFile). It goes back into ShareUtilsKt.kt when they come in.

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
