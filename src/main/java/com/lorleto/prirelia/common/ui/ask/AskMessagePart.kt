package com.lorleto.prirelia.common.ui.ask

/**
 * A piece of an answer's text as ActionCardParser splits it: plain text, or an action card block
 * (its parsed card, the block's source text, and whether its closing fence was seen).
 */
sealed interface AskMessagePart {
    data class Text(val text: String) : AskMessagePart

    data class Card(
        val card: SyncRecord,
        val source: String,
        val closed: Boolean,
    ) : AskMessagePart
}
