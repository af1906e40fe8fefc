package unnamed

import android.app.AlertDialog
import android.content.Context

/** A wait with a message (the first commit lacks it; written from its callers). */
object LoadingDialog {
    /** Shows the message in a dialog that can't be dismissed while the work runs; its result. */
    suspend fun <T> runWithLoading(context: Context, message: String, block: suspend () -> T): T {
        val dialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
        try {
            return block()
        } finally {
            dialog.dismiss()
        }
    }
}
