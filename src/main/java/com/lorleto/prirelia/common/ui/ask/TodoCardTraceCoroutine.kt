package com.lorleto.prirelia.common.ui.ask

import android.util.Log
import unnamed.ChatGroup
import unnamed.SessionState
import unnamed.TextUtils2

fun traceTodoCards(
    enabled: Boolean,
    stage: String,
    state: SessionState,
    cards: List<AskMessagePart>,
    viewModel: AskChatViewModel,
    group: ChatGroup,
    seen: Set<String>,
) {
    if (!enabled) return

    val sourceText = state.titleState.value
    // Only trace the text currently shown when it holds a todo action card
    if (stage != sourceText || !TextUtils2.hasTodoActionCard(stage)) {
        return
    }

    val todoCards = ActionCardParser.parseBlocks(stage)
        .filterIsInstance<AskMessagePart.Card>()
        .filter { it.card is SyncRecord.TodoRecord }
    val renderedTodoCards = cards
        .filterIsInstance<AskMessagePart.Card>()
        .mapNotNull { it.card as? SyncRecord.TodoRecord }
    val sessionId = viewModel.currentChatId.value
    val answerId = group.answerId
    val messageId = state.messageId ?: state.fallbackMessageId

    // For example, one parsed card that is closed and holds three items, rendered once, gives
    // parsedCards=1 closedCards=1 parsedItems=3 renderedCards=1 renderedItems=3.
    val message =
        "stage=render session=$sessionId answer=$answerId message=$messageId run=${state.label} " +
            "parsedCards=${todoCards.size} closedCards=${todoCards.count { it.closed }} " +
            "parsedItems=${todoCards.sumOf { (it.card as SyncRecord.TodoRecord).items.size }} seenBefore=${seen.size} " +
            "renderedCards=${renderedTodoCards.size} renderedItems=${renderedTodoCards.sumOf { it.items.size }}"
    Log.i("TodoCardTrace", message)
}
