/*
 * Holds one of two callbacks, chosen by kind. Kind 0 takes a new text field value for an
 * AskViewModel2, drops its context when that context has no label or detail and its text differs,
 * then publishes the value to errorEvents. Any other kind collects each visited
 * TraversableItemNode's item into a shared list and skips that node's subtree.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlin.jvm.internal.Ref

class SelectionStateCallback(
    private val value: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = value as AskViewModel2
                val p0 = p as TextFieldValue

                val contextState = owner.contextBuilder.state.value
                // A context with a label or detail is kept even when the text changes.
                if (contextState != null &&
                    contextState.label.isNullOrBlank() &&
                    contextState.detail.isNullOrBlank() &&
                    p0.text != contextState.text) {
                    owner.contextBuilder.state.value = null
                }
                owner.errorEvents.value = p0
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = value as Ref.ObjectRef<MutableList<Any?>?>
                val node = p as TraversableNode
                val child = node as TraversableItemNode
                val tokens = child.item

                // The list is created on the first visited node and appended to on later ones.
                var list = holder.element
                if (list != null) {
                    list.add(tokens)
                } else {
                    list = mutableListOf(tokens)
                }
                holder.element = list

                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
