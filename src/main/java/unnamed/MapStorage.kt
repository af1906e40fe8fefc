/*
 * Holds elements in slots, with one control byte per slot packed eight to a Long. contains matches
 * the hash's low 7 bits against eight control bytes at once and then compares the slots. equals
 * and hashCode scan the control words and treat bytes below 128 as occupied. toString instead
 * follows links from head.
 */
package unnamed

/**
 * Multiplying a byte by this copies it into all eight lanes.
 */
private const val byteMask: Long = 0x0101010101010101L

/**
 * Top bit of each byte lane.
 */
private const val h2Mask: Long = -0x7f7f7f7f7f7f7f80L

/**
 * 保持插入順序的雜湊集合儲存結構，以控制位元組分組探測元素。
 */
public abstract class MapStorage<E> {

    public lateinit var controlBytes: LongArray

    public lateinit var slots: Array<Any?>

    /**
     * For each slot, bits 31 to 61 give the next slot, and Int.MAX_VALUE ends the chain.
     */
    public lateinit var links: LongArray

    @JvmField
    public var growth: Int = 0

    @JvmField
    public var head: Int = 0

    @JvmField
    public var mask: Int = 0

    @JvmField
    public var size: Int = 0

    /**
     * 判斷集合是否包含指定元素。
     */
    public operator fun contains(element: E): Boolean {
        val m: Any? = element
        val hash = m?.hashCode() ?: 0
        // 以乘法與位移擾動雜湊值。
        val finalHash = (hash * -862048943).let { it xor (it shl 16) }
        val mask = mask
        // The low 7 bits are matched against the control bytes, and the higher bits pick the first
        // slot to probe.
        val currentH1 = finalHash and 0x7F
        var baseIndex = (finalHash ushr 7) and mask
        var loopCount = 0

        val sl = slots
        val c = controlBytes
        while (true) {
            // Joins two words into the eight bytes starting at baseIndex; for 11, these are bytes
            // 3 to 7 of word 1 and bytes 0 to 2 of word 2. At offset 0 the second word is masked
            // out, because a 64-bit shift would not clear it.
            val bitOffset = baseIndex and 7
            val word1 = c[baseIndex shr 3]
            val word2 = c[(baseIndex shr 3) + 1]
            val stateEntry = (word1 ushr (bitOffset shl 3)) or
                (word2 shl (64 - (bitOffset shl 3)) and (-bitOffset.toLong() shr 63))
            var match = (currentH1 * byteMask) xor stateEntry
            // Sets the top bit of each lane that became zero, meaning it equals the 7-bit hash;
            // each hit is then confirmed by slot equality.
            match = match.inv() and (match - byteMask) and h2Mask

            while (match != 0L) {
                val index = (baseIndex + (match.countTrailingZeroBits() shr 3)) and mask
                if (sl[index] == m) return true
                match = match and (match - 1)
            }
            // A byte with its top bit set and bit 1 clear ends the probe with no match.
            if (stateEntry and (stateEntry.inv() shl 6) and h2Mask != 0L) {
                return false
            }
            // Steps grow by 8 each round, so a probe starting at 5 visits 13 and then 29, wrapped
            // by mask.
            baseIndex = (baseIndex + (loopCount + 8)) and mask
            loopCount += 8
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapStorage<*>) return false
        @Suppress("UNCHECKED_CAST")
        val that = other as MapStorage<Any?>

        // With equal sizes, equality holds when every occupied slot here is found in that by
        // contains.
        if (that.size != size) return false

        val indexByteSlots = slots
        val iterator = controlBytes
        var innerCursor = 0
        val outerLimit = iterator.size - 2

        if (outerLimit >= 0) {
            while (true) {
                var state = iterator[innerCursor]
                // 判定此組八個槽位是否全為空槽或已刪除
                val isEmptyMask = (state.inv() shl 7) and state and h2Mask
                if (isEmptyMask != h2Mask) {
                    // The group at outerLimit scans 7 bytes and the others scan 8, because the
                    // inverted difference has its sign bit set only when innerCursor equals
                    // outerLimit.
                    val writer = 8 - ((innerCursor - outerLimit).inv() ushr 31)
                    for (i in 0 until writer) {
                        if ((state and 0xFFL) < 128L && !that.contains(indexByteSlots[(innerCursor shl 3) + i])) {
                            return false
                        }
                        state = state shr 8
                    }
                    if (writer != 8) break
                }
                if (innerCursor == outerLimit) break
                innerCursor++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return with(this) {
            var h = 0
            // Adds each occupied element's hash to size, with null adding 0, so the result does
            // not depend on slot order.
            h = h * 31 + size
            val indexByteSlots = slots
            val iterator = controlBytes
            var innerCursor = 0
            val outerLimit = iterator.size - 2

            if (outerLimit >= 0) {
                while (true) {
                    var word = iterator[innerCursor]
                    val isEmptyMask = (word.inv() shl 7) and word and h2Mask

                    if (isEmptyMask != h2Mask) {
                        val capacity = 8 - ((innerCursor - outerLimit).inv() ushr 31)
                        var targetIndex = innerCursor shl 3
                        for (i in 0 until capacity) {
                            val experimentalVector = word and 0xFFL
                            if (experimentalVector < 128L) {
                                // 跳過等於自身的元素
                                val entry = indexByteSlots[targetIndex]
                                if (entry != this) {
                                    h = h + (entry?.hashCode() ?: 0)
                                }
                            }
                            word = word shr 8
                            targetIndex++
                        }
                        if (capacity != 8) break
                    }
                    if (innerCursor == outerLimit) break
                    innerCursor++
                }
            }
            h
        }
    }

    override fun toString(): String {
        // A set that contains itself prints (this) instead of recursing.
        val render: (Any?) -> String = { if (it === this) "(this)" else it.toString() }
        return buildString {
            append('[')
            val elements = slots
            val chain = links
            var curr = head
            var count = 0
            while (curr != Int.MAX_VALUE) {
                val next = (chain[curr] shr 31 and 0x7FFFFFFFL).toInt()
                val element = elements[curr]
                // 計數溢位時以省略號截斷輸出
                if (count == -1) {
                    append("...")
                    return@buildString
                }
                if (count != 0) append(',').append(' ')
                append(render(element))
                curr = next
                count++
            }
            append(']')
        }
    }
}
