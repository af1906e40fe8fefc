/*
 * Composes the phone-verification screen inside an audio playback wrapper. It holds one remembered
 * boolean for the audio source sheet and builds the dismiss, raw-text and confirm callbacks that
 * the wrapper receives.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity
import kotlin.jvm.internal.Ref

@Composable
private fun BindPhoneVerifyContent2(
    activity: BindPhoneVerifyActivity,
    phoneNumber: String,
    startMillis: Ref.LongRef,
) {
    // The same state object is handed to both text callbacks, so either can change what the sheet
    // flag reads on the next recomposition.
    val showAudioSourceSheet = remember { mutableStateOf(false) }
    val isShowAudioSheet = showAudioSourceSheet.value
    // Keyed on activity, so the callback is rebuilt only when the activity instance changes.
    val onDismiss = remember(activity) { BindPhoneBackAction(activity, 0) }
    val onTextRaw = remember { ToggleVisibilityAction(showAudioSourceSheet) }
    // Keyed on activity and phone number, so a new number produces a fresh confirm callback.
    val onTextConfirm = remember(activity, phoneNumber) { BindPhoneVerifyCallback(activity, phoneNumber, showAudioSourceSheet) }
    AudioPlaybackContent(phoneNumber,
        isShowAudioSheet, onDismiss, onTextRaw, onTextConfirm) {
        BindPhoneVerifyContent(
            activity, phone = phoneNumber,
            countdown = startMillis,
        )
    }
}
