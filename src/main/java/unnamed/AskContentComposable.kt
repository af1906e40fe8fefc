/*
 * Renders one entry of a lazy ask list: a question with its messages, an answer, an error banner
 * or a row of action buttons, chosen by the entry's content type. An answer that has nothing
 * visible yet is skipped unless it is the one currently being answered. Every rendered entry sits
 * in a padded, rounded Box whose background is tinted when the entry's id matches the highlighted
 * id from the composition. The Box reports its layout position through an observer that shares one
 * coordinates holder with the item and attachment click handlers.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.ask.AnswerContent
import com.lorleto.prirelia.common.ui.ask.AskActionButtons
import com.lorleto.prirelia.common.ui.ask.AskEntryCard
import com.lorleto.prirelia.common.ui.ask.AskItemCard
import com.lorleto.prirelia.common.ui.ask.AskViewModel
import com.lorleto.prirelia.common.ui.ask.ErrorBanner
import com.lorleto.prirelia.common.ui.ask.LocalHighlightedAskId
import com.lorleto.prirelia.common.ui.ask.hasVisibleContent
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Holds everything one list entry needs so that invoke can run inside a LazyItemScope;
 * cardHeights, actions, coroutineScope, dimens and showDivider are only forwarded to
 * AnswerContent.
 */
@Suppress("FunctionName")
class AskContentComposable(
    private val askState: AskSessionState,
    private val currentIndex: Int,
    private val answerIndex: Int,
    private val askScreen: AskViewModel,
    private val isLastAnswer: Boolean,
    private val cardHeights: LinkedHashMap<String, Int>,
    private val actions: AnswerActions,
    private val coroutineScope: MutableState<*>,
    private val dimens: AnswerDimens,
    private val showDivider: Boolean,
    private val context: Context,
    private val highlight: String?,
    private val selectedId: String?,
    private val images: ArrayList<String>,
    private val question: String?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val scope = rememberCoroutineScope()
        // Handed both to the position observer on the Box and to the item and attachment click
        // handlers; it holds null until coordinates are stored in it.
        val cardCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val items = askState.items
        // Only answers with no visible content go through this check; every other type always
        // renders.
        if (askState.type.value == AskContentType.Answer && !hasVisibleContent(askState)) {
            val isCurrent = currentIndex == answerIndex
            val isFinished = askScreen.finishedAnswerIds.contains(askState.id)
            // All four conditions must hold. For example, with currentIndex 3 and answerIndex 3,
            // answering on and the id not finished, isLastAnswer being true still makes this
            // false.
            val isAnswering = isCurrent && askScreen.isAnswering.value && !isFinished && !isLastAnswer
            val hasVisibleItem = items.any { it.isVisible.value }
            // Nothing to show yet for this answer
            if (!isAnswering && !hasVisibleItem) {
                // Returning before the Box means the entry leaves no 20dp padded slot in the list.
                return
            }
        }
        // Only the entry whose id equals the highlighted id gets a faint tint; all others stay
        // transparent.
        val background = if (LocalHighlightedAskId.current == askState.id) {
            colorResource(2131099779).copy(alpha = 0.06f)
        } else {
            Color.Transparent
        }
        // remember keeps one observer across recompositions, so the modifier keeps the same
        // callback instance.
        val positionObserver = remember { CardPositionObserver(cardCoordinates) }
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(background, RoundedCornerShape(18.dp))
                .onGloballyPositioned(positionObserver)
        ) {
            // Branches follow the declaration order of AskContentType
            when (askState.type.value.ordinal) {
                0 -> Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The handler is rebuilt only when scope, images, context or askScreen
                    // changes.
                    val onQuestionClick = remember(scope, images, context, askScreen) {
                        QuestionClickHandler(scope, images, askScreen, context)
                    }
                    AskEntryCard(askState, onQuestionClick)
                    items.forEachIndexed { index, item ->
                        val text = item.text.value
                        // A timestamp item shows only a centered date line, and nothing at all
                        // when its date is null; its text and attachment are not drawn.
                        if (item.isTimestamp) {
                            val date = item.date
                            if (date != null) {
                                Text(
                                    text = formatDate(context, date),
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                    color = colorResource(2131099922),
                                    fontSize = appDimens.smallTextSize,
                                    textAlign = TextAlign.Center
                                )
                            }
                        } else {
                            // The text card and the attachment card below are independent, so one
                            // item can produce both.
                            if (text.isNotEmpty() || item.imageUrls.isNotEmpty()) {
                                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                                    // The keyword is highlighted only in the message that was searched for
                                    val keyword = if (highlight != null) {
                                        // The keyword is passed only when the item's source id or
                                        // this entry's id matches selectedId and the text contains
                                        // it in any case. For example, highlight "cat" in
                                        // "Catalog" with a matching id passes "cat".
                                        if ((item.source?.id == selectedId || askState.id == selectedId) &&
                                            text.contains(highlight, ignoreCase = true)
                                        ) {
                                            highlight
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    val onItemClick = remember(scope, context, askScreen, askState) {
                                        ItemClickHandler(scope, cardCoordinates, askState, context, askScreen)
                                    }
                                    // The index is the item's position in askState.items,
                                    // timestamp items included.
                                    AskItemCard(text, null, askState.id, index, item.imageUrls, onItemClick, keyword)
                                }
                            }
                            val attachment = item.attachment
                            if (attachment != null) {
                                Box(modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp)) {
                                    val onAttachmentClick = remember(scope, context, askScreen, askState) {
                                        AttachmentClickHandler(scope, cardCoordinates, askState, context, askScreen)
                                    }
                                    AskItemCard(attachment.displayName(), 2131231167, onClick = onAttachmentClick)
                                }
                            }
                        }
                    }
                    // Leaves 12dp below the last item of the question.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                1 -> {
                    val isCurrent = currentIndex == answerIndex
                    // The view model's answer updates are read here and handed to AnswerContent.
                    val answerUpdates = askScreen.answerUpdates
                    val onAnswerAction = remember(scope, context, askScreen) {
                        AnswerActionHandler(scope, context, askScreen)
                    }
                    AnswerContent(
                        askScreen, askState, answerIndex, isCurrent, isLastAnswer, cardHeights, actions,
                        coroutineScope, dimens, showDivider, answerUpdates, onAnswerAction, highlight, selectedId
                    )
                }

                2 -> Box(modifier = Modifier.padding(start = 16.dp)) {
                    // The banner shows the entry's current status text.
                    ErrorBanner(askState.statusText.value)
                }

                3 -> Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // The repository's current state is the initial value, so the first frame has
                    // state before the flow emits.
                    val storeState = stateStore(context).stateFlow
                        .collectAsState(initial = StateRepository.getInstance(context).currentState())
                    // storeState is a key, so the handler is rebuilt each time the collected state
                    // changes.
                    val onActionClick = remember(scope, askScreen, askState, storeState, context, question) {
                        ActionButtonsClickHandler(scope, askScreen, askState, context, question, storeState)
                    }
                    AskActionButtons(onActionClick)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
