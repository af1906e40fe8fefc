/*
 * Shows the given dialog; restoreAudio calls it on the main dispatcher before PCM conversion.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.appcompat.app.AlertDialog

fun showDialog(popDialog: AlertDialog) {
    popDialog.show()
}
