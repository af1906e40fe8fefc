/*
 * Receives the outcome of a clipboard save and publishes a matching state on the input service,
 * unless the service is ignoring save results.
 */
package unnamed

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

class SaveStatusCallback(
    val `service`: PrireLiaInputMethodService,
    val `inputTarget`: kotlin.Pair<*, *>,
    val `senderUid`: String,
): Function1<Boolean, Unit> {
    override operator fun invoke(success: Boolean) {
        if (service.ignoreSaveResults) {
            return
        }
        val `state`: ClipboardState = if (service.currentInputTarget == inputTarget) {
            val `uid` = UserSessionManager.getInstance(
                service.applicationContext,
            ).uid()
            // Saved or Error is shown only when the input target is unchanged and the current user
            // id equals senderUid; otherwise the state is Idle.
            if (uid != senderUid) {
                ClipboardState.Idle
            } else if (success) {
                ClipboardState.Saved
            } else {
                ClipboardState.Error
            }
        } else {
            ClipboardState.Idle
        }
        service.clipboardState.value = state
    }
}
