/*
 * Modifier element for an AnswerBubbleHeightNode. create builds the node from the progress state,
 * and update hands a new state to the existing node. Equality and hash use only progress, so
 * elements with equal state count as unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class NoteLayoutAttachment3Element(val progress: AnswerBubbleHeightState) : ModifierNodeElement<AnswerBubbleHeightNode>() {

    override fun create(): AnswerBubbleHeightNode = AnswerBubbleHeightNode(progress)

    override fun update(node: AnswerBubbleHeightNode) {
        node.updateProgress(progress)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is NoteLayoutAttachment3Element && progress == other.progress
    }

    override fun hashCode(): Int = progress.hashCode()
}
