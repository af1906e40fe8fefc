/*
 * Closes the given dialog; restoreAudio calls it on the main dispatcher once PCM conversion ends.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.appcompat.app.AlertDialog

fun dismissDialog(popDialog: AlertDialog) {
    popDialog.dismiss()
}
