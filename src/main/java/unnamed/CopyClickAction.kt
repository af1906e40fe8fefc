/*
 * A no-argument callback that logs a common copy click event, tagging the click location by the
 * current chat's type.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

private class CopyClickAction(
    val chatState: MutableState<NoteRecord?>,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            "click_location",
            if (chatState.value?.type2 == "askAI") "askai_chat" else "note_chat",
            EventUtils.INSTANCE,
            context,
            "common_copy_click",
        )
    }
}
