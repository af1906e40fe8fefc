/*
 * Builds an AskInputBarContent from the passed-in speaker, selectors, locale, context, chat state,
 * mode, input list and flags, and wraps it in AskInputBarVisibility with a flag computed from the
 * screen mode and chat items.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * Arguments reach AskInputBarContent in a different order from this function's parameters, so
 * changing either signature needs care at that call.
 */
@Composable
fun AskScreenContent4(
    screenMode: AskTaskType,
    uiState: AskChatState,
    enabled: Boolean,
    viewModel: AnimatableState,
    noteSelector: AskChatChannel,
    inputState: List<Any?>,
    context: Context,
    mediaSelector: MediaSelector,
    ttsSpeaker: TtsSpeaker,
    expanded: Boolean,
    focused: Boolean,
    localeHolder: LocaleHolder
) {
    // For a scheduled task the input bar only shows once the chat has items.
    AskInputBarVisibility(
        screenMode != AskTaskType.ScheduledTask || uiState.chatItems.isNotEmpty(),
        content = AskInputBarContent(
            ttsSpeaker,
            viewModel,
            noteSelector,
            mediaSelector,
            localeHolder,
            context,
            uiState,
            screenMode,
            inputState,
            enabled,
            expanded,
            focused
        )
    )
}
