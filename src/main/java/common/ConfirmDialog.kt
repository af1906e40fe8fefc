package common

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to confirm an action named by a string resource; only confirming runs it.
 */
object ConfirmDialog {
    fun show(activity: Activity, messageId: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
