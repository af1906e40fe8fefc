/*
 * Renders a chat group's items as a vertical list of answer cards spaced 16dp apart, with a box
 * laid over them that handles pointer input. Items failing isRenderable are skipped, and
 * rememberAskState supplies the card data that decides which text each card shows before
 * AnswerContent draws it with the shared callbacks and group.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.ask.AnswerContent
import com.lorleto.prirelia.common.ui.ask.AskPointerInputHandler
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.isRenderable
import com.lorleto.prirelia.common.ui.ask.rememberAskState

@Composable
fun AskCardsContent(state: ChatGroup, callbacks: AskViewModel2) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            state.items.forEach { item ->
                if (!item.isRenderable()) return@forEach

                val askCardData = item.rememberAskState()

                val cardId = item.txtId.value
                val cardContent = item.inputState.value

                val cardType = askCardData?.cardType

                // Recomputed only when the id, input text or card type changes; for example an
                // HTML card with an empty txtId shows its inputState text, while any other type,
                // null included, keeps txtId even when empty.
                val renderContent = remember(cardId, cardContent, cardType) {
                    when (cardType) {
                        ContentFormat.HTML.value -> {
                            cardId.ifEmpty { cardContent }
                        }

                        else -> {
                            cardId
                        }
                    }
                }

                // A card with blank text still renders when its ask state exists; only blank text
                // with null state is dropped.
                if (!renderContent.isBlank() || askCardData != null) {
                    // With no key, this anchor is tied to the item's position in the loop rather
                    // than to the item.
                    val anchor = remember { CardAnchor() }

                    AnswerContent(
                        callbacks,
                        state,
                        item,
                        askCardData = askCardData,

                        isPublic = false,
                        reference = renderContent,
                        cardAnchor = anchor,
                    )
                }
            }
        }

        // Declared after the Column, so it draws above the cards and receives pointer events
        // first.
        Box(modifier = AskPageDefaults.overlayModifier().pointerInput(Unit, AskPointerInputHandler))
    }
}
