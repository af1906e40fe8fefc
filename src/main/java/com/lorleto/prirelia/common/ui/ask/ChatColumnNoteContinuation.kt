/*
 * Passes the given action string to the view model's resumeText.
 */
package com.lorleto.prirelia.common.ui.ask

private suspend fun AskViewModel2.chatColumnNote(action: String) {
    resumeText(action)
}
