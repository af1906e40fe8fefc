/*
 * Collects alignment-line positions for a layout node from its children and from the coordinators
 * between them and the node. It also tracks which kinds of pending work decide how invalidation
 * spreads to ancestors. recalculate fills alignmentLines, laying out first any child whose
 * calculator still needsUpdate. updateAlignment carries each position along the `t` chain into the
 * owner's inner coordinator and merges duplicates with the line's merger. invalidate marks this
 * calculator stale and repeats the same step at every ancestor, and updateParentAlignment picks
 * the nearest node whose calculator has pending changes.
 */
package unnamed

import androidx.compose.ui.node.o
import androidx.compose.ui.node.LayoutNode

abstract class AlignmentCalculator(val owner: LayoutNode) {
    var hasPendingX = false
    var hasPendingY = false
    var hasPendingZ = false
    var hasPendingW = false
    var hasPendingV = false
    var parentAlignment: LayoutNode? = null
    var needsUpdate = true

    val alignmentLines = HashMap<AlignmentLine, Int>()

    abstract fun getAlignmentLines(
        coordinator: o
    ): Map<AlignmentLine, Int>

    abstract fun getAlignmentPosition(
        coordinator: o, alignmentLine: AlignmentLine
    ): Int

    abstract fun adjustPosition(coordinator: o, position: Long): Long

    fun hasPendingChanges(): Boolean {
        return hasPendingX || hasPendingZ || hasPendingW || hasPendingV
    }

    fun hasParentAlignment(): Boolean {
        updateParentAlignment()
        return parentAlignment != null
    }

    /**
     * The recursion ends at the root, where owner.parent is null, so every ancestor's calculator
     * also gets needsUpdate set.
     */
    fun invalidate() {
        needsUpdate = true
        val parent = owner.parent ?: return

        // X takes priority: a parent with X pending gets invalidateAlignment and not
        // requestLayout, even when Z or Y are also set.
        if (hasPendingX) {
            parent.invalidateAlignment()
        } else if (hasPendingZ || hasPendingY) {
            parent.requestLayout()
        }
        if (hasPendingW) {
            owner.invalidateAlignment()
        }
        if (hasPendingV) {
            owner.requestLayout()
        }
        parent.alignmentCalculator.invalidate()
    }

    fun recalculate() {
        alignmentLines.clear()
        owner.forEachChild {
            // Children whose depth is Int.MAX_VALUE are skipped and contribute no lines.
            if (it.depth == Int.MAX_VALUE) {
                return@forEachChild
            }
            // A stale child is laid out first so that its alignmentLines map is current before it
            // is copied.
            if (it.alignmentCalculator.needsUpdate) {
                it.recalculateLayout()
            }
            it.alignmentCalculator.alignmentLines.forEach { (alignmentLine, position) ->
                updateAlignment(alignmentLine, position, it.innerCoordinator)
            }
            // Lines declared by coordinators between the child's inner coordinator and the owner's
            // are added too; the loop stops only at owner.innerCoordinator, so the chain must lead
            // there.
            var parent = it.innerCoordinator.t
            while (parent != owner.innerCoordinator) {
                getAlignmentLines(parent).forEach { (alignmentLine) ->
                    updateAlignment(
                        alignmentLine,
                        getAlignmentPosition(parent, alignmentLine),
                        parent
                    )
                }
                parent = parent.t
            }
        }
        // putAll replaces any merged value with the owner inner coordinator's own value for the
        // same line.
        alignmentLines.putAll(getAlignmentLines(owner.innerCoordinator))
        needsUpdate = false
    }

    /**
     * The order is this node if it has pending changes, then the parent's choice if that node
     * still has them, then the current choice while it still has them; otherwise it resolves again
     * from the current choice's parent, and it returns unchanged at the root.
     */
    fun updateParentAlignment() {
        if (hasPendingChanges()) {
            parentAlignment = owner
        } else {
            val parent = owner.parent ?: return
            val parentOwner = parent.alignmentCalculator.parentAlignment
            if (parentOwner != null && parentOwner.alignmentCalculator.hasPendingChanges()) {
                parentAlignment = parentOwner
            } else {
                val current = parentAlignment
                if (current == null || current.alignmentCalculator.hasPendingChanges()) {
                    return
                }
                current.parent?.alignmentCalculator?.updateParentAlignment()
                parentAlignment = current.parent?.alignmentCalculator?.parentAlignment
            }
        }
    }

    fun updateAlignment(alignmentLine: AlignmentLine, position: Int, coordinator: o) {
        // Offsets are packed as float bit patterns: x in the high 32 bits, y in the low 32 bits.
        val start = position.toFloat()
        // For example, position 12 becomes 12f in both halves, so the same value flows through
        // whether the line is later read as x or y.
        var positionInParent = (start.toRawBits().toLong() shl 32) or (start.toRawBits().toLong() and 4294967295L)

        var movingCoordinator = coordinator
        while (true) {
            // Each adjustment happens before moving on, so the starting coordinator is adjusted
            // but owner.innerCoordinator is not.
            positionInParent = adjustPosition(movingCoordinator, positionInParent)
            movingCoordinator = movingCoordinator.t
            if (movingCoordinator == owner.innerCoordinator) {
                break
            }
            // If the coordinator just reached declares the same line, its own position replaces
            // the carried one, and later adjustments start from that value.
            if (alignmentLine in getAlignmentLines(movingCoordinator)) {
                val anchorPosition = getAlignmentPosition(movingCoordinator, alignmentLine).toFloat()
                positionInParent = (anchorPosition.toRawBits().toLong() shl 32) or
                    (anchorPosition.toRawBits().toLong() and 4294967295L)
            }
        }

        // Horizontal lines read the low half and all others read the high half; Math.round rounds
        // halves up, so 12.5f gives 13.
        val final = Math.round(
            if (alignmentLine is HorizontalLine) Float.fromBits((positionInParent and 4294967295L).toInt())
            else Float.fromBits((positionInParent shr 32).toInt())
        )
        val currentLines = alignmentLines
        // A line reported more than once, by several children or coordinators, is combined through
        // its merger instead of being overwritten.
        val merged = if (alignmentLine in currentLines) {
            val value = currentLines[alignmentLine]!!
            alignmentLine.merger(value, final)
        } else {
            final
        }
        currentLines.put(alignmentLine, merged)
    }
}
