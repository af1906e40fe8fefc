/*
 * Adapts an AskChatViewModel into a SuggestionItem callback that marks each received item as the
 * selected question.
 */
package com.lorleto.prirelia.common.ui.note.search

import com.lorleto.prirelia.common.ui.ask.AskChatViewModel
import unnamed.SuggestionItem

class SendCardRef(private val receiver: AskChatViewModel) : Function1<SuggestionItem, Unit> {
    override fun invoke(p0: SuggestionItem) { receiver.setSelectedQuestion(p0) }
}
