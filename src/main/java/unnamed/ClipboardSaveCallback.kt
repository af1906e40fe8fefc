package unnamed

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

/**
 * The outcome of saving the offered clip (clipKey, for userId) as a note: the keyboard's save
 * state becomes Saved or Error.
 */
class ClipboardSaveCallback(
    private val service: PrireLiaInputMethodService,
    val clipKey: kotlin.Pair<Long, Int>,
    val userId: String,
) {
    fun onResult(saved: Boolean) {
        service.polishState.value = if (saved) ClipboardState.Saved else ClipboardState.Error
    }
}
