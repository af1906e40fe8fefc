package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity
import androidx.compose.runtime.MutableState

// A flag of false is cleared; otherwise the flag is set to false and the feedback screen opens.
suspend fun openFeedback(
    positionSource: PositionSourceState,
    enabledState: MutableState<Boolean?>,
    context: Context,
    chatId: String,
    noteRecordId: String,
) {
    // The position source is cleared first, whichever branch then runs.
    positionSource.emit(null)
    when (enabledState.value) {
        // A flag that is already false is cleared to null, and no screen opens.
        false -> setChatLikeFlag(context, chatId, null)
        else -> {
            // Null and true both land here, and the flag is stored as false first.
            setChatLikeFlag(context, chatId, false)
            val intent = Intent(context, SettingsFeedbackActivity::class.java)
            intent.putExtra("noteRecordId", noteRecordId)
            context.startActivity(intent)
        }
    }
}
