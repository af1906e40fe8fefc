/*
 * Walks a TreeNode's children list in order, turning each Request3 child into a NodeIterable and
 * each TreeNode child into an IterableSegment. Any other entry is passed to IllegalStateReporter.
 */
package unnamed

/**
 * Read-only iterator over the entries of a group's children list.
 */
internal class GroupChildIterator(
    private val table: RecordStore,
    private val parent: Int,
    private val slot: TreeNode,
    private val anchors: NatMath
) : Iterator<Any> {
    /**
     * Captured once at construction, so every NodeIterable produced carries the table version from
     * when iteration began.
     */
    private val version = table.version
    private var index = 0

    override fun hasNext(): Boolean {
        val children = slot.children
        return children != null && index < children.size
    }

    override fun next(): Any {
        val entries = slot.children
        val element = if (entries != null) entries[index++] else null
        if (element is Request3) {
            return NodeIterable(table, element.index, version)
        } else if (element is TreeNode) {
            // index has already been advanced, so index - 1 is this child's own position.
            return IterableSegment(table, parent, element, AnchorCursor(anchors, index - 1))
        } else {
            IllegalStateReporter.report("Unexpected group information structure")
        }
    }
}
