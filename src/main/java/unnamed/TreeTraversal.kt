/*
 * Builds source-information chains for a group and its ancestors, from either a GroupWriter or a
 * GroupReader, and searches a reader's groups for a reference entry. Both chain walks go upward
 * from the starting group. Each level is passed to a SourceInfoCollector together with the source
 * information of the level below as its child value, and the walk returns what the collector
 * gathered.
 */
package unnamed

object TreeTraversal {

    /** Walks from [group] up through its parents in the writer, collecting source information. */
    @JvmStatic
    fun collectChildren(writer: GroupWriter, location: Int?, group: Int, parentGroup: Int?): List<*> {
        var child: Any? = location
        // A closed or empty writer yields an empty list.
        if (!writer.closed && writer.size() != 0) {
            val collector: SourceInfoCollector = WriterSourceInfoCollector(writer)
            var nextGroup: Int
            // The first ancestor is parentGroup when given, else the writer's current parent, else
            // the parent looked up in the groups array.
            if (parentGroup != null) {
                nextGroup = parentGroup
            } else {
                nextGroup = writer.parent
                if (nextGroup < 0) {
                    nextGroup = writer.parentOf(group, writer.groups)
                }
            }
            if (location == null) {
                // Without a location, the child value is how far the current slot lies past the
                // start of the group's data, plus any recorded slot offset. For example, current
                // slot 12, data start 9 and offset 2 give 5.
                val slotIndex = writer.currentSlot - writer.dataIndex(writer.groupIndexToAddress(group), writer.groups)
                val info = writer.groupInfos?.get(group) as GroupSlotInfo?
                child = slotIndex + (info?.slotOffset ?: 0)
            }
            var current = group
            var key: Int
            // Each group takes five ints in groups, so this checks whether the group's record lies
            // inside the array; if it does not, the walk starts from the parent.
            if (writer.groupIndexToAddress(current) * 5 < writer.groups.size) {
                key = writer.groupKey(current)
            } else {
                val afterNext = if (nextGroup >= 0) writer.parentOf(nextGroup, writer.groups) else nextGroup
                key = writer.groupKey(nextGroup)
                current = nextGroup
                nextGroup = afterNext
            }
            while (current >= 0) {
                val address = writer.groupIndexToAddress(current)
                // Flag bit telling that the group stores an object key.
                val data = if ((writer.groups[address * 5 + 1] and 0x20000000) != 0) {
                    writer.groupObjectKey(current)
                } else {
                    SlotComposer.Empty
                }
                collector.collect(key, data, writer.anchor(current), child)
                // Each level hands its own source information to the next, higher level as that
                // level's child.
                child = writer.sourceInformation(current)
                if (nextGroup >= 0) {
                    val afterNext = writer.parentOf(nextGroup, writer.groups)
                    key = writer.groupKey(nextGroup)
                    current = nextGroup
                    nextGroup = afterNext
                } else {
                    // With no further parent, current becomes negative and the loop ends.
                    current = nextGroup
                }
            }
            return collector.results
        }
        return emptyList<Any?>()
    }

    /** Finds the reference group (key 206) that points to [target] within [start, end). */
    @JvmStatic
    fun findMatchingIndex(reader: GroupReader, target: ReferenceTarget, start: Int, end: Int): Int? {
        val groups = reader.groups
        var index = start
        // Scans siblings by jumping over group sizes. A group at index 3 with size 4 moves the
        // scan to 7. Its children are searched only through the recursive call over 4 up to 7, and
        // only when containsMark reports a mark.
        while (index < end) {
            val next = GroupLayout.groupSize(index, groups) + index
            if (reader.hasGroupObjectKey(index) && reader.groupKey(index) == 206 &&
                reader.objectKey(index, groups) == GroupKeys.referenceObjectKey
            ) {
                val holder = reader.slot(index, 0) as? SlotHolder
                val entry = holder?.value() as? ReferenceTracker.Entry
                // Only an entry whose target equals the requested one matches, and the first match
                // in index order wins.
                if (entry != null && entry.target == target) {
                    return index
                }
            }
            if (reader.containsMark(index)) {
                val found = findMatchingIndex(reader, target, index + 1, next)
                if (found != null) {
                    return found
                }
            }
            index = next
        }
        return null
    }

    /** Walks from [group] up through its parents in the reader, collecting source information. */
    @JvmStatic
    fun collectParents(reader: GroupReader, group: Int, location: Int?): ArrayList<*> {
        var child: Any? = location
        val collector: SourceInfoCollector = ReaderSourceInfoCollector(reader)
        var current = group
        var parent = reader.parentOf(current)
        var info = reader.sourceInformation(current)
        while (current >= 0) {
            val data = if (reader.hasObjectKey(current)) reader.objectKey(current, reader.groups) else SlotComposer.Empty
            collector.collect(reader.groupKey(current), data, reader.table.anchor(current), child)
            // At the root the loop ends, because current takes the negative parent value.
            if (parent >= 0) {
                val parentInfo = reader.sourceInformation(parent)
                val grandParent = reader.parentOf(parent)
                child = info
                info = parentInfo
                current = parent
                parent = grandParent
            } else {
                current = parent
                child = info
            }
        }
        return collector.results
    }
}
