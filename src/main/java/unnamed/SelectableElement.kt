/*
 * Creates a LazyLayoutSemanticsNode and pushes changed parameters into an existing node. update
 * always replaces itemsSource and itemProvider. It invalidates semantics only when orientation
 * changes by reference or a scroll flag changes, and a flag change also refreshes the node's
 * cached values. equals compares the lambda and orientation by reference and the other fields by
 * value, so a new lambda instance counts as a change. hashCode mixes the same five fields.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class SelectableElement(
    val itemsSource: Function0<out ItemProvider2>,
    val itemProvider: LayoutSemanticState,
    val orientation: Orientation,
    val hasScrollAction: Boolean,
    val reverseScrolling: Boolean
) : ModifierNodeElement<LazyLayoutSemanticsNode>() {

    override fun create(): LazyLayoutSemanticsNode {
        return LazyLayoutSemanticsNode(itemsSource, itemProvider, orientation, hasScrollAction, reverseScrolling)
    }

    override fun update(node: LazyLayoutSemanticsNode) {
        node.itemsSource = itemsSource
        node.itemProvider = itemProvider
        if (node.orientation !== orientation) {
            node.orientation = orientation
            NodeUtils.requireLayoutNode(node).invalidateSemantics()
        }
        // When both flags are unchanged, the cached values are not refreshed.
        if (node.hasScrollAction == hasScrollAction && node.reverseScrolling == reverseScrolling) {
            return
        }
        node.hasScrollAction = hasScrollAction
        node.reverseScrolling = reverseScrolling
        node.updateCachedSemanticsValues()
        NodeUtils.requireLayoutNode(node).invalidateSemantics()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectableElement) {
            return false
        }
        return itemsSource === other.itemsSource &&
            itemProvider == other.itemProvider &&
            orientation === other.orientation &&
            hasScrollAction == other.hasScrollAction &&
            reverseScrolling == other.reverseScrolling
    }

    override fun hashCode(): Int {
        var result = itemsSource.hashCode() * 31
        result = (itemProvider.hashCode() + result) * 31
        result = HashUtils.combineHash((orientation.hashCode() + result) * 31, 31, hasScrollAction)
        return reverseScrolling.hashCode() + result
    }
}
