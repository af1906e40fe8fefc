/*
 * Helpers for slot-table structures: binary search and range removal on lists sorted by sortKey,
 * recursive node collection, JoinedKey search, and slot clearing with a check.
 */
package unnamed

import java.util.ArrayList

@JvmField
val DEFAULT_INSTANCE = DefaultMarker()

/**
 * 从按键排序的 [connections] 中移除键不小于 [start] 且小于 [end] 的条目。
 */
 fun removeEntriesBelow(
    connections: ArrayList<SortedEntry>,
    start: Int,
    end: Int
) {
    // 从 start 的位置（或插入点）开始，逐个删除键小于 end 的条目
    var index = findIndex(start, connections)
    // A miss gives -(insertion point + 1). For example, keys [1, 3, 5, 7] with start 4 give -3, so
    // removal starts at index 2, removes 5 and stops at 7 when end is 7.
    if (index < 0) {
        index = -(index + 1)
    }
    while (index < connections.size && connections[index].sortKey < end) {
        connections.removeAt(index)
    }
}

internal fun collectData(store: NodeTable, out: ArrayList<Any?>, index: Int) {
    if (store.isNode(index)) {
        out.add(store.node(index))
    } else {
        // Children are scanned from index + 1 up to end and each is collected recursively, so
        // nodes are added in table order.
        val end = index + NodeSizes.groupSize(index, store.groups)
        var current = index + 1
        while (current < end) {
            collectData(store, out, current)
            // 每组占 5 个整数，偏移 3 处为该组跨度
            current += store.groups[current * 5 + 3]
        }
    }
}

/**
 * 使用二分查找法在 [entries] 中定位 [key] 的索引；未找到时返回 -(插入点 + 1)。
 */
fun findIndex(key: Int, entries: List<SortedEntry>): Int {
    var low = 0
    var high = entries.size - 1
    while (low <= high) {
        // ushr keeps the midpoint non-negative even if low + high overflows. For example, keys [2,
        // 4, 6] with key 5 end with low 2 and return -3.
        val mid = (low + high) ushr 1
        val midVal = entries[mid].sortKey
        val cmp = midVal.compareTo(key)
        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

internal fun findParent(root: Any?, left: Any?, right: Any?) : Any? {
    if (root is JoinedKey) {
        val joinedKey = root
        val leftKey = joinedKey.left
        val rightKey = joinedKey.right
        if (leftKey == left && rightKey == right) return root
        return findParent(leftKey, left, right) ?: findParent(rightKey, left, right)
    }
    return null
}

internal fun releaseSlot(table: SlotStorage, slot: Int, value: Any?) {
    val index = table.slotIndex(slot)
    val currentValue = table.slots[index]
    table.slots[index] = EmptySlot
    // The slot is already cleared when the identity check runs, so a mismatch is reported but not
    // undone.
    if (value !== currentValue) IllegalStateReporter.report("Slot table is out of sync (expected $value, got $currentValue)")
}
