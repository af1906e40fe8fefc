package unnamed

import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that switches the optional date of a [NoteEditorState2] on or off,
 * restoring the previously chosen date when it is switched back on.
 */
class DateToggleCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Boolean, Unit> {
    override fun invoke(p: Boolean) {
        val state = receiver as NoteEditorState2
        val entries = state.date
        if (p) {
            // Switching on restores the remembered date, or the current time if none.
            entries.value = state.lastDate ?: Date()
        } else {
            // The date is stored before clearing, so a later switch-on restores it.
            state.lastDate = entries.value
            entries.value = null
        }
    }
}
