package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun toggleChatLikeFlag(
    dismissState: PositionSourceState,
    selected: MutableState<Boolean>,
    context: Context,
    chatId: String
) {
    // Dismissal happens before the flag changes, on both paths.
    dismissState.emit(null)

    // Check if the flag is already set
    if (selected.value == true) {
        // If already set, clear it
        setChatLikeFlag(context, chatId, null)
    } else {
        // If not set, set it and show a toast
        setChatLikeFlag(context, chatId, true)

        // The toast appears only when the flag is set, never when cleared.
        setToastText(context, 2132019884)
    }

}
