/*
 * Calls y on the node's s_2 member and does nothing else.
 */
package unnamed

internal suspend fun FocusUpdateCoroutine(node: TextFieldDecoratorModifierNode) {
    node.s_2.y()
}
