/*
 * Describes a group's children starting at an index of a record store, and each iterator() call
 * builds a new GroupChildIterator. Equality and hashCode ignore pathFilter, so segments that
 * differ only by filter compare equal.
 */
package unnamed

class IterableSegment(
  val source: RecordStore,
  val startIndex: Int,
  val pathFilter: TreeNode,
  val options: GroupPath
) : GroupNode, Iterable<Any?> {
  override fun equals(other: Any?) = other is IterableSegment &&
    other.startIndex == startIndex &&
    other.source == source &&
    other.options == options
  override fun hashCode() = (startIndex * 31 + source.hashCode()) * 31 + options.hashCode()
  override fun iterator(): Iterator<Any?> = GroupChildIterator(source, startIndex, pathFilter, options)
}
