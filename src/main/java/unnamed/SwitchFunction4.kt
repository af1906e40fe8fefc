/*
 * One Function1 with two behaviours chosen by kind. Kind 0 writes a Boolean item into a
 * MutableState and returns Unit; any other kind checks a map entry against a Question's account
 * and request ids.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SwitchFunction4(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> {
            target as MutableState<Boolean>
            target.value = item as Boolean
            Unit
        }
        else -> {
            target as QuestionCache.Question
            item as Map.Entry<Pair<String, String>, String>
            item.key.first == target.accountId && item.value == target.requestId
        }
    }
}
