/*
 * Reads and writes fields of nodes packed five ints each in a flat IntArray, and binary-searches a
 * location-sorted Request3 list. In that list, negative locations count from the end and are
 * shifted by effectiveSize before comparing. A miss returns an encoded insertion point, which
 * insertionIndex turns into a plain index.
 */
@file:JvmName("NodeSizes")

package unnamed

import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * 每个节点在数组中占 5 个 Int, 读取节点的第 4 个字段
 */
fun anchorIndex(index: Int, slots: IntArray): Int {
    // Example: node 2 reads slots[13].
    return slots[index * 5 + 3]
}

/**
 * 找到时返回下标, 找不到时返回应插入的位置
 */
fun ArrayList<Request3>.insertionIndex(index: Int, effectiveSize: Int): Int {
    var location = searchOrInsert(index, effectiveSize)
    if (location >= 0) {
        return location
    }
    // A miss comes back as -(low + 1); for example, -4 becomes -3 and then 3, the insertion index.
    location++
    return -location
}

/**
 * 第 5 个字段加上第 2 个字段高位(28 位以上)中置位的个数
 */
fun slotAnchor(index: Int, slots: IntArray): Int {
    val base = index * 5
    val start = slots[base + 4]
    // Example: a second field of 0x70000000 shifts to 7, which has three set bits, so the result
    // is slots[base + 4] + 3.
    return (slots[base + 1] shr 28).countOneBits() + start
}

/**
 * 替换第 2 个字段的低 26 位, 保留高 6 位
 */
fun setInfoBits(index: Int, value: Int, slots: IntArray) {
    val position = index * 5 + 1
    // The value is ORed in unmasked, so callers must keep it below 2^26 or it overwrites the kept
    // high bits.
    slots[position] = value or (slots[position] and 0xfc000000.toInt())
}

fun requireCompositionImpl(composition: CompositionHandle): CompositionHandleImpl {
    val impl = composition as? CompositionHandleImpl
    if (impl != null) {
        return impl
    }
    // runtimeError must return Nothing for this to compile, so any other handle type ends here.
    runtimeError("Inconsistent composition")
}

/**
 * Search for an anchor returns -(index + 1) if not found.
 * 负的位置按从末尾计算, 需加上 [effectiveSize]
 */
fun ArrayList<Request3>.searchOrInsert(index: Int, effectiveSize: Int): Int {
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        var location = get(mid).location
        if (location < 0) {
            // Example: location -2 with effectiveSize 10 compares as 8.
            location += effectiveSize
        }
        val compare = location.compareTo(index)
        if (compare < 0) {
            low = mid + 1
            continue
        }
        // Reached only when the locations are equal.
        if (compare <= 0) {
            return mid
        }
        high = mid - 1
    }
    low++
    return -low
}

fun throwConcurrentModification() {
    throw ConcurrentModificationException()
}
