/*
 * Copies the target node's insets onto each node a traversal visits, updating only nodes whose
 * default insets differ, and skips each visited node's subtree.
 */
package unnamed

class PositionSyncer(
    private val target: ConsumedInsetsNode
) : Function1<Any?, Any?> {
    /**
     * 将 target 的 insets 同步到遍历到的节点，值不同时更新该节点
     *
     * @param inputOutputElement 遍历到的节点
     * @return 跳过子树并继续遍历
     */
    override fun invoke(inputOutputElement: Any?): Any {
        // The cast throws ClassCastException if the traversal passes anything other than a
        // ConsumedInsetsNode.
        val element = inputOutputElement as ConsumedInsetsNode
        val capturedInsets = target.insets

        if (element.defaultInsets != capturedInsets) {
            element.defaultInsets = capturedInsets
            element.updateInsets()
        }
        return TraversalResult.SkipSubtreeAndContinueTraversal
    }
}
