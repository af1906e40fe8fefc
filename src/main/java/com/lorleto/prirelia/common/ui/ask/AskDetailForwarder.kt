/*
 * Returns a callback storing the chosen suggestion as the selected question.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.SuggestionItem

internal fun AskDetailForwarder(viewModel: AskChatViewModel): (SuggestionItem) -> Unit = {
    viewModel.setSelectedQuestion(it)
}
