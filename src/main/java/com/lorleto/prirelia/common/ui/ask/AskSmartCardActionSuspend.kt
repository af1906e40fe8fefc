/*
 * Opens the chat service's share flow for a smart card, handing it the card content, the session
 * title, an assistant id and five action objects built from the card, session, context and view
 * model.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import unnamed.SmartCardClickAction
import unnamed.SmartCardContent
import unnamed.SmartCardDownloadAction
import unnamed.SmartCardEditAction
import unnamed.SmartCardRefreshAction
import unnamed.SmartCardShareAction

internal suspend fun AskSmartCardActionSuspend(
    smartCardContent: SmartCardContent?,
    viewModel: AskViewModel2,
    context: Context,
) {
    // Returns without doing anything when there is no card or no current session, so requestShare
    // runs only when both are present.
    val card = smartCardContent ?: return
    val session = viewModel.currentSession.value ?: return
    val content = card.getContent()
    val chatService = viewModel.chatService
    // Source type "askai" maps to "askai_chat"; every other value falls back to "note_chat".
    val assistantId = if (viewModel.getSourceType() == "askai") "askai_chat" else "note_chat"
    val title = session.getTitle()
    chatService.requestShare(
        context,
        content,
        title,
        assistantId,
        SmartCardClickAction(viewModel, context, card, session, content),
        SmartCardShareAction(viewModel, context, session, content),
        SmartCardDownloadAction(card, session, context, viewModel),
        SmartCardRefreshAction(card, session, context, viewModel),
        SmartCardEditAction(card, session, context, viewModel),
    )
}
