/*
 * Loads the chat history through the view model's loadHistory.
 */
package com.lorleto.prirelia.common.ui.ask

private suspend fun AskViewModel2.chatColumnLoad() {
    loadHistory()
}
