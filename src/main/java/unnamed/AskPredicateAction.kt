/*
 * Runs one of two actions picked by kind. Kind 0 checks whether a normal ask task may start. Any
 * other kind casts handler to a one-argument function and applies it to input as a
 * NoteItem.ImageItem.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskChatState
import com.lorleto.prirelia.common.ui.ask.AskTaskType

class AskPredicateAction(
    val kind:Int ,
    val handler:Any? ,
    val input:Any?
) : Function0<Any?>{
    override fun invoke(): Any? {
        return when(kind){
            0 -> {
                val action = handler as AskTaskType
                val state = input as AskChatState

                if (action!=AskTaskType. NormalTask) {
                    false
                } else{
                    val busy = state.isBusy.value as Boolean
                    val chatId = state.currentChatId.value as String?
                    val empty = state.chatItems.isEmpty()

                    // True only when not busy, with a null or blank chat id, and with no chat
                    // items. For example, busy false, chatId "  " and an empty list gives true.
                    !busy && (chatId == null || chatId.isBlank()) && empty
                }
            }
            else -> {
                val action = handler as Function1<Any?, Any?>
                val state = input as NoteItem.ImageItem

                action.invoke(state)
                // The handler's result is dropped and Unit is returned.
                Unit
            }
        }
    }
}
