/*
 * Compose modifier element that carries a measureBlock into a LambdaModifierNode. create installs
 * the block on a new node. update swaps the block on an existing node, and if the node already has
 * a size, it reruns the block and invalidates the node only when the result changes. Equality
 * looks only at measureBlock, so initBlock never affects node reuse.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LambdaModifierElement(
    val initBlock: InspectorScope.() -> Unit,
    val measureBlock: WindowInsetsHolder.() -> DelegateValue
) : ModifierNodeElement<LambdaModifierNode>() {

    override fun create(): LambdaModifierNode {
        val node = LambdaModifierNode(ModifierNodeImpl.NONE)
        node.measureBlock = measureBlock

        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaModifierElement) return false

        // Identity is compared, not equals, so a new lambda instance counts as a different element
        // and leads to update.
        return measureBlock === other.measureBlock
    }

    override fun hashCode(): Int {
        return measureBlock.hashCode()
    }

    override fun update(
        node: LambdaModifierNode
    ) {
        if (node.measureBlock !== measureBlock) {
            node.measureBlock = measureBlock
            // A node without a size yet is not recomputed here.
            node.size?.let {
                val newResult = measureBlock(it)
                if (newResult != node.result) {
                    node.result = newResult
                    node.invalidate()
                }
            }
        }
    }
}
