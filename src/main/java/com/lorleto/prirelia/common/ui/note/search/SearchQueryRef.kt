/*
 * Wraps an AskChatViewModel as a String callback, so each string passed in becomes its error
 * message.
 */
package com.lorleto.prirelia.common.ui.note.search

import com.lorleto.prirelia.common.ui.ask.AskChatViewModel

// Function reference to AskChatViewModel.setErrorMessage
class SearchQueryRef(private val receiver: AskChatViewModel) : Function1<String, Unit> {
    override fun invoke(p0: String) { receiver.setErrorMessage(p0) }
}
